package app.compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Bridge: ContextCompat.checkSelfPermission under a made-up name. */
object PermissionCompat {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
