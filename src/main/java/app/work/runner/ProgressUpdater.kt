package app.work.runner

import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.utils.WorkProgressUpdater

/**
 * Bridge: the fields of WorkManager's WorkProgressUpdater and WorkProgressDao_Impl that its inlined
 * body (LoadStepAction type 0) reads. They are not public: read reflectively.
 */
val WorkProgressUpdater.workDatabase: WorkDatabase get() = field(this, "mWorkDatabase")

/** WorkProgressDao_Impl's database */
val WorkProgressDao.database: RoomDatabase get() = field(this, "__db")

/** WorkProgressDao_Impl's insertion adapter */
val WorkProgressDao.insertionAdapter: Any get() = field(this, "__insertionAdapterOfWorkProgress")

/** A non-public field of [owner], read reflectively. */
@Suppress("UNCHECKED_CAST")
internal fun <T> field(owner: Any, name: String): T =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T
