/*
 * Holds two functions and calls them on demand; it keeps no position of its own between calls.
 */
package sequences

/** A sequence given by a seed function and a next-value function; null ends it. */
class GeneratorSequence(
    private val getInitialValue: () -> Any?,
    private val getNextValue: (Any) -> Any?,
) {
    fun seed(): Any? = getInitialValue()

    fun next(value: Any): Any? = getNextValue(value)
}
