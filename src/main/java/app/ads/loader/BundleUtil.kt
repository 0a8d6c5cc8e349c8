package app.ads.loader

import android.os.Bundle

/** Bridge: androidx.core's bundleOf under a made-up name. */
object BundleUtil {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** A semantics property's value in a node's configuration, or null when it has none. */
    fun <T> getValue(
        config: androidx.compose.ui.semantics.SemanticsConfiguration,
        key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>,
    ): T? = config.getOrElseNullable(key) { null }
}
