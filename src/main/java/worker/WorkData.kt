package worker

/** Bridge: WorkManager's Data under this made-up name. */
typealias WorkData = androidx.work.Data
