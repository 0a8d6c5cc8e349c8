package app.snapshot

/** The ids of the snapshots that a snapshot must not see (they were open when it was taken). */
class SnapshotState(val invalidIds: Set<Int>)
