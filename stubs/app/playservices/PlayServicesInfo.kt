// Stand-in for Play services' GoogleApiAvailabilityLight.getApkVersion, under a made-up name (Play
// services can't be had here): the version code of the Play services package on the device, 0
// when it is not installed.
package app.playservices

import android.content.Context
import android.content.pm.PackageManager

object PlayServicesInfo {
    fun getVersionCode(context: Context): Int = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}
