package l1

import android.content.Context
import androidx.core.content.ContextCompat

/** Bridge: ContextCompat under its obfuscated name; a is checkSelfPermission. */
object f_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
