// Stand-in for the Facebook SDK's FeatureManager under its made-up name: which SDK features are on.
// The switches come from Facebook's servers, which can't be had here, so every gated feature is off.
package app.sdk.internal

enum class GatedFeature { CrashShield, ThreadCheck }

object FeatureGate {
    @JvmStatic
    fun isEnabled(feature: GatedFeature): Boolean = false
}

// The answer to a feature check
fun interface FeatureCallback {
    fun onFeatureChecked(enabled: Boolean)
}
