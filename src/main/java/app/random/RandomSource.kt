/*
 * Subclasses supply the Random, and each draw reads from it on every call.
 */
package app.random

import java.util.Random

/**
 * A random source backed by a java.util.Random; [kind] is kept for the subclasses that share this
 * base. Bits are taken from the top of a 32-bit draw.
 */
abstract class RandomSource(val kind: Int) {
    abstract fun getRandom(): Random

    /**
     * For bitCount 0 a shift by 32 is a no-op on the JVM, so the mask (0 then, all ones otherwise)
     * forces the result to 0.
     */
    fun nextBits(bitCount: Int): Int =
        (getRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    fun nextInt(): Int = getRandom().nextInt()

    fun nextLong(): Long = getRandom().nextLong()
}
