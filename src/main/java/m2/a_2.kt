package m2

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Bridge: SupportSQLiteOpenHelper.Factory under its obfuscated name; c(configuration) is create. */
interface a_2 : SupportSQLiteOpenHelper.Factory {
    fun c(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper = c(configuration)
}
