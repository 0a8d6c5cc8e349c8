package model

/** Bridge: WorkManager's WorkProgress (work spec id, progress data) under this made-up name. */
typealias ProgressUpdate = androidx.work.impl.model.WorkProgress
