package app.work.processing

/** WorkManager's runner of one work request. */
typealias WorkerWrapper = androidx.work.impl.WorkerWrapper
