/*
 * Creates a FrameworkSQLiteOpenHelper from a SupportSQLiteOpenHelper configuration after requiring
 * that the configuration has a callback and a non-empty name. The m method shows an exception's
 * message to the user as a short toast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norralix

import android.content.Context
import android.widget.Toast
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

class NoBackupDatabaseFactory(
    val context: Context
) : o5.c_2,
    SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val callback: SupportSQLiteOpenHelper.Callback = configuration.callback
            ?: throw IllegalArgumentException("Must set a callback to create the configuration.")
        // A name that is null or empty both throw here.
        val databaseName: String = configuration.name?.takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")

        SupportSQLiteOpenHelper.Configuration(
            context,
            databaseName,
            callback,
            true,
            true
        )

        // The helper uses the factory's own context. The first true selects the no-backup
        // directory and the second allows data loss on recovery.
        return FrameworkSQLiteOpenHelper(
            context,
            databaseName,
            callback,
            true,
            true
        )
    }

    override fun m(e: Exception) {
        Toast.makeText(
            context,
            e.message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
