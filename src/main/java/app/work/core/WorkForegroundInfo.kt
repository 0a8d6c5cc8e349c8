package app.work.core

/** WorkManager's ForegroundInfo (notificationId, foregroundServiceType, notification). */
typealias WorkForegroundInfo = androidx.work.ForegroundInfo
