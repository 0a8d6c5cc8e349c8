// Stand-in for Play services' PendingIntent compat helper, under a made-up name (Play services
// can't be had here): flag tests and the empty ClipData that fills an unset one.
package app.ads.loader

import android.content.ClipData

object PendingIntentFlags {
    val emptyClipData: ClipData by lazy { ClipData.newPlainText(null, "") }

    /** True when [flags] holds every bit of [flag]. */
    fun isSet(flags: Int, flag: Int) = (flags and flag) == flag
}
