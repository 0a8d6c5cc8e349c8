package n2

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/** Bridge: FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery). */
fun h_2(
    context: Context?,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback?,
    useNoBackupDirectory: Boolean,
    allowDataLossOnRecovery: Boolean,
): SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
    SupportSQLiteOpenHelper.Configuration(
        requireNotNull(context),
        name,
        requireNotNull(callback),
        useNoBackupDirectory,
        allowDataLossOnRecovery,
    ),
)
