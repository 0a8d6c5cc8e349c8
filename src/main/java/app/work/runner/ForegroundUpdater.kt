package app.work.runner

import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.WorkForegroundUpdater

/**
 * Bridge: the fields of WorkManager's WorkForegroundUpdater that its inlined body (ForegroundLaunchTask
 * mode 0) reads. They are not public: read reflectively.
 */
val WorkForegroundUpdater.workSpecDao: WorkSpecDao get() = updaterField(this, "mWorkSpecDao")

val WorkForegroundUpdater.processor: Any get() = updaterField(this, "mForegroundProcessor")

@Suppress("UNCHECKED_CAST")
private fun <T> updaterField(owner: Any, name: String): T =
    WorkForegroundUpdater::class.java.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T
