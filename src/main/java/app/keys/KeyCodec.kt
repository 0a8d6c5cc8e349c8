/*
 * Implementations must give matching values equal hashes, as equals and hashCode do.
 */
package app.keys

/** Decides which key values count as equal, and hashes them to match. */
interface KeyCodec {
    fun matches(a: Any, b: Any): Boolean
    fun hashOf(value: Any): Int
}
