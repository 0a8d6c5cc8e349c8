// Stand-in for androidx.browser's custom-tabs service interface under its obfuscated name (not
// here): K(url, extras) asks the browser to warm up for a likely URL.
package c

import android.net.Uri
import android.os.Bundle

fun interface b_2 {
    fun K(url: Uri, extras: Bundle)
}
