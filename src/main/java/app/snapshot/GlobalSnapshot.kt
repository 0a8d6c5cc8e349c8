/*
 * Builds the base snapshot. Its write observer is fixed once, from the dependency observers
 * present at construction. Nested and read-only snapshots come from takeNewSnapshot, given a
 * creator wrapped in ObserverWrapper mode 2. Apply and overwrite only report that they do not
 * apply.
 */
package app.snapshot

import app.animation.ObserverWrapper
import app.ui.SnapshotFunction

/**
 * Snapshot whose write observer combines the registered dependency observers.
 * It cannot be applied directly.
 */
class GlobalSnapshot(
    id: Int,
    invalid: SnapshotState?,
) : Snapshot(id, invalid, null, createWriteObserver()) {
    companion object {
        private fun createWriteObserver(): ((Any) -> Unit) {
            synchronized(lock) {
                val observers =
                    dependencyObservers
                // A single observer is used as it is; zero or several are wrapped together in a
                // SnapshotFunction with code 4.
                return (if (observers.size == 1) observers[0] else null)
                    ?: SnapshotFunction(
                        4,
                        observers,
                    )
            }
        }
    }

    override fun advanceGlobal() {
        advanceGlobalSnapshot()
    }

    override val currentSnapshot: SnapshotApplyResult
        get() =
            error("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")

    override fun takeNestedSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): Snapshot {
        // In mode 0, ChainedFunction1 turns the invalid set it receives into a Snapshot, using an
        // id drawn under lock.
        val createSnapshot = ChainedFunction1(readObserver, writeObserver, 0)
        return takeNewSnapshot(ObserverWrapper(2, createSnapshot))
    }

    override fun takeReadonlySnapshot(readObserver: ((Any) -> Unit)?): BaseSnapshot {
        val observer = ObserverWrapper(1, readObserver)
        return takeNewSnapshot(ObserverWrapper(2, observer))
    }

    override fun apply() {
        reportNotApplicable()
    }

    override fun overwrite() {
        reportNotApplicable()
    }

    override fun dispose() {
        synchronized(lock) {
            // Setting -1 under the same lock makes a repeated dispose do nothing, so the id is
            // released once.
            if (id >= 0) {
                releaseSnapshotId(id)
                id = -1
            }
        }
    }
}
