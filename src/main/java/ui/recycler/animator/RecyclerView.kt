/*
 * Keeps its children in a list, their holders in a process-wide weak map that ViewHolder's
 * constructor fills, and a depth counter for layout interception.
 */
package ui.recycler.animator

import android.view.View
import java.util.WeakHashMap

/**
 * The parts of RecyclerView's internals that the item animator reaches (RecyclerView keeps them
 * package-private): its children, their holders, the child helper [w], the recycler [e], and the
 * request-layout interception depth.
 */
class RecyclerView {
    val children: MutableList<View> = ArrayList()

    /**
     * Given a callback bound to this instance, through which it reaches removeViewAt.
     */
    @JvmField
    val w = F2.t(RecyclerViewCallback(this))

    @JvmField
    val e = Recycler()

    var interceptRequestLayoutDepth = 0
        private set

    /**
     * Returns -1 when the view is not a child.
     */
    fun indexOfChild(view: View): Int = children.indexOf(view)

    fun removeViewAt(index: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        children.removeAt(index)
    }

    fun removeDetachedView(view: View, animate: Boolean) {
        children.remove(view)
    }

    /** Hands a holder whose animation ended back to the recycler. */
    fun F(holder: ViewHolder) {
        e.recycleViewHolder(holder)
    }

    /** startInterceptRequestLayout */
    fun c0() {
        interceptRequestLayoutDepth++
    }

    /** stopInterceptRequestLayout */
    fun d0(performLayoutChildren: Boolean) {
        // The depth never goes below 0, so an extra stop is ignored.
        if (interceptRequestLayoutDepth > 0) interceptRequestLayoutDepth--
    }

    companion object {
        /**
         * With weak keys, an entry goes once its view is unreachable elsewhere; registering a
         * second holder for the same view replaces the first.
         */
        private val holders = WeakHashMap<View, ViewHolder>()

        fun register(holder: ViewHolder) {
            synchronized(holders) { holders[holder.itemView] = holder }
        }

        /** getChildViewHolderInt: the holder of a child view. */
        @JvmStatic
        fun I(view: View): ViewHolder? = synchronized(holders) { holders[view] }
    }
}
