/*
 * Builds SystemForegroundDispatcher's start-foreground intent for a generational work id and its
 * ForegroundInfo, and keeps a request-code constant beside it.
 */
package app.work.foreground

import android.content.Context
import android.content.Intent
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkGenerationalId

/** WorkManager's SystemForegroundDispatcher intents. */
object SystemForegroundIntents {
    const val NOTIFY_REQUEST_CODE = 0

    fun create(context: Context, id: WorkGenerationalId, info: ForegroundInfo): Intent =
        SystemForegroundDispatcher.createStartForegroundIntent(context, id, info)
}
