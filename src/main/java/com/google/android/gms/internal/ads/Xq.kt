package com.google.android.gms.internal.ads

/** Bridge: an R8-merged class that stands for SupportSQLiteOpenHelper.Callback. */
typealias Xq = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
