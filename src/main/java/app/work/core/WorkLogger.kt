package app.work.core

/** WorkManager's logger (Logger.get(), Logger.tagWithPrefix(tag)). */
typealias WorkLogger = androidx.work.Logger
