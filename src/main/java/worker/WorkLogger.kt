package worker

/** Bridge: WorkManager's Logger under this made-up name (the same as app.work.core.WorkLogger). */
typealias WorkLogger = app.work.core.WorkLogger
