package app.ads.loader

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object PendingIntentHelper {
    // The splash screen that notification taps open, named so that no class reference is needed
    const val LOAD_ACTIVITY = "ppsa.vee.reamadgea.ui.load.LoadActivity"

    var requestCode = 80
    fun createActivityPendingIntent(context: Context, intent: Intent): PendingIntent {
        intent.setPackage(context.packageName)
        // Codes cycle through 80..2320, which is 2241 values. Distinct codes keep
        // FLAG_UPDATE_CURRENT from overwriting an earlier intent's extras until the wrap.
        if (requestCode > 2320) {
            requestCode = 80
        }
        return PendingIntent.getActivity(
            context,
            requestCode++,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
            ?: throw IllegalStateException("create pending intent failed")
    }
}
