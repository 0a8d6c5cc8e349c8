package compat

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Bridge: ActivityCompat.shouldShowRequestPermissionRationale under a made-up name. */
object PermissionCompat {
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
