/*
 * Forwards the child helper's removals to the RecyclerView it was built with.
 */
package ui.recycler.animator

/** The child helper's callback into its RecyclerView. */
class RecyclerViewCallback(@JvmField val recyclerView: RecyclerView) {
    fun removeViewAt(index: Int) {
        recyclerView.removeViewAt(index)
    }
}
