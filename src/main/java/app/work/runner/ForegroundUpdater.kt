/*
 * Reads the updater's private fields by reflection through field, so a renamed field fails at run
 * time with NoSuchFieldException.
 */
package app.work.runner

import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.WorkForegroundUpdater

/**
 * Bridge: the fields of WorkManager's WorkForegroundUpdater that its inlined body (ForegroundLaunchTask
 * mode 0) reads. They are not public: read reflectively.
 */
val WorkForegroundUpdater.workSpecDao: WorkSpecDao get() = field(this, "mWorkSpecDao")

val WorkForegroundUpdater.processor: Any get() = field(this, "mForegroundProcessor")
