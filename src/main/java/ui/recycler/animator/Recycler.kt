/*
 * Keeps two lists of holders; recycling adds a holder to the pool at most once.
 */
package ui.recycler.animator

/** RecyclerView's recycler as the animator uses it: scrapped holders and the pool of free ones. */
class Recycler {
    val scrap: MutableList<ViewHolder> = ArrayList()
    val pool: MutableList<ViewHolder> = ArrayList()

    fun unscrapView(holder: ViewHolder?) {
        scrap.remove(holder)
    }

    fun recycleViewHolder(holder: ViewHolder?) {
        // Null, non-recyclable and already pooled holders are ignored.
        if (holder != null && holder.isRecyclable() && holder !in pool) pool.add(holder)
    }
}
