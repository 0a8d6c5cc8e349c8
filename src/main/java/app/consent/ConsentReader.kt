/*
 * Reads which package installed the app and reports whether it was the Play Store.
 */
package app.consent

import android.content.Context
import android.os.Build

/**
 * Whether this install came from the Play Store (its caller's isPlayInstall).
 */
object ConsentReader {
    class State(val granted: Boolean)

    fun read(context: Context): State {
        /**
         * API 30 added getInstallSourceInfo. Older releases use the deprecated
         * getInstallerPackageName.
         */
        val installer = if (Build.VERSION.SDK_INT >= 30) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
        /**
         * A null installer, as with an adb install, compares unequal, so the result is false.
         */
        return State(installer == "com.android.vending")
    }
}
