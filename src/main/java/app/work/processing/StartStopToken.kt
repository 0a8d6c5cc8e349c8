package app.work.processing

/** WorkManager's token of one run of a work request. */
typealias StartStopToken = androidx.work.impl.StartStopToken
