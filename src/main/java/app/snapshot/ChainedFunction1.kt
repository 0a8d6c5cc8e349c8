package app.snapshot

/**
 * In mode 0 takes an invalid set and creates a [Snapshot] with both observers;
 * in any other mode passes its argument to both observers in turn.
 */
class ChainedFunction1(val first: ((Any) -> Unit)?, val second: ((Any) -> Unit)?, val mode: Int) :
    (Any) -> Any {
    override fun invoke(selfState: Any): Any {
        return when (mode) {
            0 -> {
                val readObserver = (selfState as SnapshotState)
                val newId =
                    synchronized(lock) {
                        // The id is taken under the shared lock so two snapshots never get the
                        // same one. Post-increment returns the value before the increment.
                        nextSnapshotId++
                    }

                Snapshot(newId, readObserver, first, second)
            }
            1 -> {
                // The !! throws NullPointerException if either observer is null in any mode other
                // than 0.
                first!!.invoke(selfState)
                second!!.invoke(selfState)
                Unit
            }
            else -> {
                first!!.invoke(selfState)
                second!!.invoke(selfState)
                Unit
            }
        }
    }
}
