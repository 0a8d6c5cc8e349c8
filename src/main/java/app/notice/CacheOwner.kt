/*
 * Holds a frame loop's shared queues behind one lock object; hasWork and collectChanges read and
 * drain them while holding it.
 */
package app.notice

import kotlinx.coroutines.CancellableContinuation

/**
 * The shared state a frame loop (FlushCoroutine) works through, guarded by [lock]: recorded
 * changes, movable-content groups and their states waiting for a frame, pending entries, the
 * released items, and the loop's continuation while it waits for work.
 */
class CacheOwner {
    val lock = Any()
    var workContinuation: CancellableContinuation<Unit>? = null
    val changes: MutableList<Any?> = ArrayList()
    /**
     * LinkedHashMap keeps groups and states in the order they were added when iterated.
     */
    val pendingGroups: MutableMap<Any?, MutableList<Any?>> = LinkedHashMap()
    val pendingStates: MutableMap<Any?, Any?> = LinkedHashMap()
    val pendingEntries: MutableList<Any?> = ArrayList()
    val released: MutableList<TrackedItem> = ArrayList()

    fun hasWork(): Boolean = synchronized(lock) {
        // pendingStates and released are not counted, so they alone never make this true.
        changes.isNotEmpty() || pendingEntries.isNotEmpty() || pendingGroups.isNotEmpty()
    }

    fun release(item: TrackedItem) {
        released.add(item)
    }

    companion object {
        /** Takes the recorded changes; true when there were any. */
        fun collectChanges(owner: CacheOwner): Boolean = synchronized(owner.lock) {
            // Pending entries count but are not cleared, so a second call can still return true.
            val hadChanges = owner.changes.isNotEmpty() || owner.pendingEntries.isNotEmpty()
            owner.changes.clear()
            hadChanges
        }
    }
}
