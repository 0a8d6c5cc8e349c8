package F2

import android.view.View
import ui.recycler.animator.RecyclerViewCallback

/**
 * RecyclerView's child helper (package-private there) under its obfuscated name: its callback [e],
 * the bucket [i] of hidden-child flags by index, and the hidden views.
 */
class t(@JvmField val e: RecyclerViewCallback) {
    @JvmField
    val i = C.W0_2()

    val hiddenViews: MutableList<View> = ArrayList()

    /** unhideViewInternal: the view is no longer hidden. */
    fun I(view: View): Boolean = hiddenViews.remove(view)
}
