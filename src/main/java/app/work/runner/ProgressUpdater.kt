package app.work.runner

import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.WorkProgressUpdater

/**
 * Bridge: WorkManager's WorkProgressUpdater and the Room members its inlined body (LoadStepAction
 * type 0) calls by their obfuscated names. The fields it reads are not public: read reflectively.
 */
typealias ProgressUpdater = WorkProgressUpdater

val WorkProgressUpdater.workDatabase: WorkDatabase get() = field(this, "mWorkDatabase")

/** workSpecDao() */
fun WorkDatabase.u(): WorkSpecDao = workSpecDao()

/** workProgressDao() */
fun WorkDatabase.t(): WorkProgressDao = workProgressDao()

/** assertNotSuspendingTransaction() */
fun RoomDatabase.b() = assertNotSuspendingTransaction()

/** beginTransaction() */
fun RoomDatabase.c() = beginTransaction()

/** setTransactionSuccessful() */
fun RoomDatabase.p() = setTransactionSuccessful()

/** endTransaction() */
fun RoomDatabase.k() = endTransaction()

/** WorkProgressDao_Impl's database */
val WorkProgressDao.database: RoomDatabase get() = field(this, "__db")

/** WorkProgressDao_Impl's insertion adapter */
val WorkProgressDao.insertionAdapter: Any get() = field(this, "__insertionAdapterOfWorkProgress")

@Suppress("UNCHECKED_CAST")
private fun <T> field(owner: Any, name: String): T =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T
