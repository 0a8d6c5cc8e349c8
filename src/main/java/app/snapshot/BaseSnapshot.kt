package app.snapshot

/** A read-only snapshot: it only reports reads. */
class BaseSnapshot(id: Int, invalid: SnapshotState?, readObserver: ((Any) -> Unit)?) :
    Snapshot(id, invalid, readObserver, null)
