package worker

/** Bridge: WorkManager's WorkInfo.State under this made-up name. */
typealias WorkState = androidx.work.WorkInfo.State
