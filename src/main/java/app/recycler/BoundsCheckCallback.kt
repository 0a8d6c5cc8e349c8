/*
 * Lets a bounds check compare each child's start and end with the parent's, along whichever axis
 * the implementer measures.
 */
package app.recycler

import android.view.View

/** What RecyclerView's bounds check asks of a layout: its children and the bounds along its axis. */
interface BoundsCheckCallback {
    fun getChildAt(index: Int): View

    fun getParentStart(): Int

    fun getParentEnd(): Int

    fun getChildStart(view: View): Int

    fun getChildEnd(view: View): Int
}
