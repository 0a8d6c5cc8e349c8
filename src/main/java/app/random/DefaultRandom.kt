/*
 * Forwards the random calls to the Implementation source chosen in Random2, and writeReplace makes
 * Java serialization write the SerializedRandom object instead of this instance.
 */
package app.random

import java.io.Serializable

public class DefaultRandom : Random2(), Serializable {

    override fun nextBits(bitCount: Int): Int = Implementation.nextBits(bitCount)

    override fun nextInt(): Int = Implementation.nextInt()

    override fun nextLong(): Long = Implementation.nextLong()

    fun nextInt(until: Int): Int = Implementation.getRandom().nextInt(until)

    override fun nextIntRange(from: Int, until: Int): Int = throw NullPointerException()

    override fun nextLongIn240Until260(): Long = throw NullPointerException()

    private fun writeReplace(): Any = SerializedRandom
}
