/*
 * Builds the PackageInfoFlags object that getPackageInfo needs from API 33 on; that class does not
 * exist below 33, hence RequiresApi.
 */
package app.platform

import android.content.pm.PackageManager
import androidx.annotation.RequiresApi

/** The flags object that getPackageInfo takes from API 33 on: GET_META_DATA, as below 33. */
object ApiFlags {
    @RequiresApi(33)
    fun packageInfoFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(128L)
}
