/*
 * Runs an endless suspend loop: wait until the owner reports work, collect changes, run one
 * FrameCallback on the frame clock, then drain the owner's pending groups. The eight collections
 * are created once per invocation and passed to every FrameCallback, so the same instances are
 * reused frame after frame. Shared owner state is read and written under owner.lock, and the
 * companion helpers empty those reusable collections or copy pending entries out of the owner.
 */
package app.notice

import androidx.collection.MutableScatterSet
import collection.MutableSetView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class FlushCoroutine(val owner: CacheOwner) : suspend (CoroutineScope, FrameClock) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, frameClock: FrameClock) {
        val list = ArrayList<Any>()
        val otherList = ArrayList<Any>()
        val trackedList = ArrayList<Any>()
        val trackedSet = MutableScatterSet<Any>()
        val lateSet = MutableScatterSet<Any>()
        val valueSet = MutableScatterSet<Any>()
        val valueSetView = MutableSetView(valueSet)
        val finalSet = MutableScatterSet<Any>()

        while (true) {
            // Taking and releasing the lock with an empty body makes each iteration wait for any
            // thread that currently holds owner.lock.
            synchronized(owner.lock) {}

            // Suspend until the owner reports pending work
            if (!owner.hasWork()) {
                // hasWork is checked again under the lock so work arriving after the unlocked
                // check is not missed: then the continuation is resumed at once, outside the lock;
                // otherwise it is parked in owner.workContinuation and the loop stays suspended
                // until it is resumed from there.
                suspendCancellableCoroutine<Unit> { continuation ->
                    synchronized(owner.lock) {
                        if (owner.hasWork()) {
                            continuation
                        } else {
                            owner.workContinuation = continuation
                            null
                        }
                    }?.resume(Unit)
                }
            }

            // When collectChanges returns false no frame is requested and the loop goes back to
            // waiting.
            if (!CacheOwner.collectChanges(owner)) continue

            frameClock.withFrame(
                FrameCallback(owner, valueSet, finalSet, list, otherList, trackedSet, trackedList, lateSet, valueSetView)
            )

            // Every group's items are flattened in group order and paired with their pendingStates
            // lookup, then both maps are cleared; groups [x, y] and [z] give three pairs x, y, z,
            // and an item that is not a PendingItem makes the cast throw.
            val pendingPairs: List<Pair<Any?, Any?>> = synchronized(owner.lock) {
                if (owner.pendingGroups.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val items = (owner.pendingGroups.values as Iterable<Iterable<Any?>>).flatten()
                    owner.pendingGroups.clear()
                    val pairs = ArrayList<Pair<Any?, Any?>>(items.size)
                    for (index in items.indices) {
                        val item = items[index] as PendingItem
                        pairs.add(Pair(item, owner.pendingStates[item]))
                    }
                    owner.pendingStates.clear()
                    pairs
                } else {
                    emptyList()
                }
            }
            // Drained entries get no further handling here
            for (index in pendingPairs.indices) {
                val pair = pendingPairs[index]
                val item = pair.first as PendingItem
                val state = pair.second as ItemState?
            }
        }
    }

    companion object {

        /**
         * Under owner.lock every collection is emptied; items of trackedList, trackedSet and
         * finalSet get discardChanges and are released to the owner, while lateSet items only get
         * discardPending and are not released.
         */
        @JvmStatic
        fun clearState(
            owner: CacheOwner,
            list: MutableList<Any>,
            otherList: MutableList<Any>,
            trackedList: MutableList<Any>,
            trackedSet: MutableScatterSet<Any>,
            lateSet: MutableScatterSet<Any>,
            valueSet: MutableScatterSet<Any>,
            finalSet: MutableScatterSet<Any>
        ) {
            synchronized(owner.lock) {
                list.clear()
                otherList.clear()
                for (index in trackedList.indices) {
                    val tracked = trackedList[index] as TrackedItem
                    tracked.discardChanges()
                    owner.release(tracked)
                }
                trackedList.clear()
                trackedSet.forEach { element ->
                    val tracked = element as TrackedItem
                    tracked.discardChanges()
                    owner.release(tracked)
                }
                trackedSet.clear()
                lateSet.forEach { element ->
                    (element as TrackedItem).discardPending()
                }
                lateSet.clear()
                valueSet.clear()
                finalSet.forEach { element ->
                    val tracked = element as TrackedItem
                    tracked.discardChanges()
                    owner.release(tracked)
                }
                finalSet.clear()
            }
        }

        /**
         * list ends up holding a snapshot of owner.pendingEntries, which is cleared under the
         * lock, so entries added afterwards stay for the next call.
         */
        @JvmStatic
        fun drainPending(list: MutableList<Any>, owner: CacheOwner) {
            list.clear()
            synchronized(owner.lock) {
                val entries = owner.pendingEntries
                for (index in entries.indices) {
                    list.add(entries[index] as PendingItem)
                }
                owner.pendingEntries.clear()
            }
        }
    }
}
