/*
 * Turns the invalid set into one snapshot when invoked. Kind 1 builds a read-only BaseSnapshot
 * under a fresh id from the shared counter. Any other kind calls the builder in target and records
 * the returned snapshot's id in openSnapshots.
 */
package app.animation

import app.snapshot.BaseSnapshot
import app.snapshot.Snapshot
import app.snapshot.SnapshotState
import app.snapshot.lock
import app.snapshot.nextSnapshotId
import app.snapshot.openSnapshots

/**
 * A snapshot-building step (an R8-merged lambda): kind 1 builds a read-only snapshot with the read
 * observer [target]; any other kind runs the builder [target] and records the new snapshot as open.
 */
class ObserverWrapper(val kind: Int, val target: Any?) : (SnapshotState) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(invalid: SnapshotState): Any? = when (kind) {
        // The id is read and incremented under lock, so two builders here cannot draw the same id.
        1 -> BaseSnapshot(synchronized(lock) { nextSnapshotId++ }, invalid, target as ((Any) -> Unit)?)
        else -> {
            val snapshot = (target as (Any) -> Any?).invoke(invalid) as Snapshot
            synchronized(lock) { openSnapshots.add(snapshot.id) }
            snapshot
        }
    }
}
