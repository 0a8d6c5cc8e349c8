/*
 * A static toList for Java callers; it runs through the whole sequence.
 */
package sequences

/** kotlin.sequences' toList, for Java callers. */
object SequenceCollections {
    @JvmStatic
    fun <T> toList(sequence: Sequence<T>): List<T> = sequence.toList()
}
