/*
 * A static asSequence for Java callers; the returned sequence can be iterated only once.
 */
package sequences

/** kotlin.sequences' asSequence, for Java callers. */
object IteratorSequences {
    @JvmStatic
    fun <T> asSequence(iterator: Iterator<T>): Sequence<T> = iterator.asSequence()
}
