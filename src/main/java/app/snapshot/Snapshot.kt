/*
 * Base snapshot: nested and read-only children are built through takeNewSnapshot from the ids open
 * now. Unless a subclass overrides them, apply, overwrite and advanceGlobal do nothing and the
 * apply result is Success.
 */
package app.snapshot

import app.animation.ObserverWrapper

/**
 * A snapshot of state: its id, the snapshots it must not see, and the observers told of reads and
 * writes made in it. A disposed snapshot has the id -1.
 */
open class Snapshot(
    var id: Int,
    val invalid: SnapshotState?,
    val readObserver: ((Any) -> Unit)?,
    val writeObserver: ((Any) -> Unit)?,
) {
    open fun advanceGlobal() {}

    /** The result of applying this snapshot's changes. */
    open val currentSnapshot: SnapshotApplyResult
        get() = SnapshotApplyResult.Success

    open fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): Snapshot =
        takeNewSnapshot(ObserverWrapper(2, ChainedFunction1(readObserver, writeObserver, 0)))

    open fun takeReadonlySnapshot(readObserver: ((Any) -> Unit)?): BaseSnapshot =
        takeNewSnapshot(ObserverWrapper(2, ObserverWrapper(1, readObserver)))

    open fun apply() {}

    open fun overwrite() {}

    open fun dispose() {
        synchronized(lock) {
            // This check turns a second dispose into a no-op: it sees -1 and releases nothing.
            if (id >= 0) {
                releaseSnapshotId(id)
                id = -1
            }
        }
    }
}
