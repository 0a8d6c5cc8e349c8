/*
 * Top-level bookkeeping shared by every snapshot: the id counter, the open ids and the write
 * observers, with free functions working on them.
 */
package app.snapshot

/** Guards the snapshot ids and observers below. */
val lock = Any()

/** The id the next snapshot gets. */
var nextSnapshotId: Int = 1

/** The ids of the snapshots taken and not yet disposed. */
val openSnapshots: MutableSet<Int> = HashSet()

/** The write observers registered for the global snapshot. */
val dependencyObservers: MutableList<(Any) -> Unit> = ArrayList()

/** Moves the global snapshot on: it continues under a new id. */
fun advanceGlobalSnapshot() {
    synchronized(lock) { nextSnapshotId++ }
}

/** Builds a snapshot with [block] from the set of the snapshots open now. */
@Suppress("UNCHECKED_CAST")
fun <T> takeNewSnapshot(block: (SnapshotState) -> Any?): T {
    // The open ids are copied under the lock, so the new snapshot's invalid set stays fixed when
    // snapshots open or close later.
    val invalid = synchronized(lock) { SnapshotState(openSnapshots.toSet()) }
    return block(invalid) as T
}

/** Frees the id of a disposed snapshot. */
fun releaseSnapshotId(id: Int) {
    synchronized(lock) { openSnapshots.remove(id) }
}

/**
 * Returns Nothing, so it can stand where any value is expected; error throws
 * IllegalStateException.
 */
fun reportNotApplicable(): Nothing =
    error("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")
