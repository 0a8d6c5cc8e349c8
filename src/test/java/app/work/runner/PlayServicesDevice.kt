/*
 * Sets up Robolectric's shadows so the ML Kit document scanner's device checks pass; tests call it
 * before starting a scan.
 */
package app.work.runner

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf

/**
 * Makes this Robolectric device one the document scanner runs on: 4 GB of RAM, and Play services
 * (version 233900000) with the scan screen the scanner asks for.
 */
fun installPlayServices(context: Context) {
    // 4L shl 30 is 4 × 2^30 bytes, 4 GiB, above the 1.7 GB minimum named in the failure test's
    // message.
    val memory = ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 }
    shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
    val packageManager = shadowOf(context.packageManager)
    packageManager.installPackage(PackageInfo().apply { packageName = "com.google.android.gms"; versionCode = 233900000 })
    val scanScreen = ComponentName("com.google.android.gms", "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity")
    // The activity has to be present before an intent filter can be attached to it.
    packageManager.addActivityIfNotPresent(scanScreen)
    // Implicit activity intents carry CATEGORY_DEFAULT, so the filter needs it for the scanner's
    // action to resolve to this screen.
    val filter = IntentFilter("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT").apply { addCategory(Intent.CATEGORY_DEFAULT) }
    packageManager.addIntentFilterForActivity(scanScreen, filter)
}
