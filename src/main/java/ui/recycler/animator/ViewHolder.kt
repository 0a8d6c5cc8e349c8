/*
 * Tests its flags bit by bit and registers itself with RecyclerView at construction, so
 * RecyclerView.I can find it from its view.
 */
package ui.recycler.animator

import android.view.View

/**
 * A RecyclerView item's holder as the animator reads it: its view, flags (4 invalid, 16 kept as a
 * child, 256 temporarily detached), owner, and the holders it shadows or is shadowed by.
 */
class ViewHolder(@JvmField val itemView: View) {
    @JvmField
    var flags = 0

    @JvmField
    var ownerRecyclerView: RecyclerView? = null

    @JvmField
    var shadowedHolder: ViewHolder? = null

    @JvmField
    var shadowingHolder: ViewHolder? = null

    private var recyclableCount = 0

    init {
        RecyclerView.register(this)
    }

    /**
     * The bits are tested independently: flags 260 (256 + 4) is both invalid and temporarily
     * detached.
     */
    fun isInvalid(): Boolean = flags and 4 != 0

    fun isTmpDetached(): Boolean = flags and 256 != 0

    fun isRecyclable(): Boolean = recyclableCount == 0

    fun setIsRecyclable(recyclable: Boolean) {
        // Works as a counter: false, false, true leaves 1, which is still not recyclable, and true
        // at 0 stays at 0.
        recyclableCount = if (recyclable) maxOf(0, recyclableCount - 1) else recyclableCount + 1
    }
}
