package m2

/** Bridge: SupportSQLiteOpenHelper under its obfuscated name. */
typealias b_2 = androidx.sqlite.db.SupportSQLiteOpenHelper
