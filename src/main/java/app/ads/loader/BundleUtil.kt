package app.ads.loader

import android.os.Bundle

/** Bridge: androidx.core's bundleOf under a made-up name. */
object BundleUtil {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
