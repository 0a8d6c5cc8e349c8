/*
 * Calls the observers in list order; an empty list does nothing, and a throw skips the rest.
 */
package app.ui

/** A merged observer (an R8-merged lambda, [kind] as built): hands each value to every observer. */
class SnapshotFunction(val kind: Int, val observers: List<(Any) -> Unit>) : (Any) -> Unit {
    override fun invoke(value: Any) {
        for (observer in observers) observer(value)
    }
}
