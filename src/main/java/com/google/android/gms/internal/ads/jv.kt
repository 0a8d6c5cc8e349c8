package com.google.android.gms.internal.ads

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Bridge: an R8-merged class that stands for SupportSQLiteOpenHelper.Configuration, with its
 * fields under their obfuscated names.
 */
typealias jv = SupportSQLiteOpenHelper.Configuration

/** context */
val SupportSQLiteOpenHelper.Configuration.i: Context get() = context

/** name */
val SupportSQLiteOpenHelper.Configuration.v: String? get() = name

/** callback */
val SupportSQLiteOpenHelper.Configuration.w: SupportSQLiteOpenHelper.Callback get() = callback

/** useNoBackupDirectory */
val SupportSQLiteOpenHelper.Configuration.d: Boolean get() = useNoBackupDirectory

/** allowDataLossOnRecovery */
val SupportSQLiteOpenHelper.Configuration.e: Boolean get() = allowDataLossOnRecovery
