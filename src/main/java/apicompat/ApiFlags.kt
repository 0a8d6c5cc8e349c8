/*
 * Wraps GET_META_DATA in PackageInfoFlags for API 33 and up; RequiresApi makes lint demand a
 * version check at lower call sites.
 */
package apicompat

import android.content.pm.PackageManager
import androidx.annotation.RequiresApi

object ApiFlags {
    // The API 33 form of GET_META_DATA, the flag the older branch passes
    @RequiresApi(33)
    fun packageInfoFlags(): PackageManager.PackageInfoFlags =
        PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong())
}
