/*
 * Success is one shared object, and a Failure carries a snapshot.
 */
package app.snapshot

/** The outcome of applying a snapshot's changes. */
sealed class SnapshotApplyResult {
    object Success : SnapshotApplyResult()

    class Failure(val snapshot: Snapshot) : SnapshotApplyResult()
}
