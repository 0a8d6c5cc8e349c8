/*
 * Hashes an Int to itself, since Int.hashCode returns the value unchanged.
 */
package app.animation

/** Integer.hashCode, as the spec keys hash their index. */
object IntHashing {
    fun hash(value: Int): Int = value.hashCode()
}
