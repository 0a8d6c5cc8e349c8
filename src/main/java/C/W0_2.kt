/*
 * Keeps one flag per child index in a BitSet; q deletes an index so that the later flags move down
 * one place.
 */
package C

import java.util.BitSet

/** RecyclerView's child-helper bucket under its obfuscated name: one flag per child index. */
class W0_2 {
    private val bits = BitSet()

    /** get */
    fun n(index: Int): Boolean = bits[index]

    /** remove: clears the flag at [index] and moves the later ones down by one. */
    fun q(index: Int): Boolean {
        val value = bits[index]
        val length = bits.length()
        // Reading i + 1 past length() gives false, so the old last set bit ends up cleared.
        for (i in index until length) bits[i] = bits[i + 1]
        return value
    }
}
