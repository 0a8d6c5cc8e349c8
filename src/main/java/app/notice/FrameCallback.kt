/*
 * Serves as a per-frame callback that hands its list and the owner to FlushCoroutine.drainPending;
 * the frame time is not read.
 */
package app.notice

import androidx.collection.MutableScatterSet

/**
 * The work of one frame of FlushCoroutine over its reused buffers: the entries waiting for this
 * frame are taken into [list].
 */
class FrameCallback(
    val owner: CacheOwner,
    val valueSet: MutableScatterSet<Any>,
    val finalSet: MutableScatterSet<Any>,
    val list: MutableList<Any>,
    val otherList: MutableList<Any>,
    val trackedSet: MutableScatterSet<Any>,
    val trackedList: MutableList<Any>,
    val lateSet: MutableScatterSet<Any>,
    val valueSetView: Set<Any>,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        // The same list object is passed on every frame, since it is fixed at construction.
        FlushCoroutine.drainPending(list, owner)
    }
}
