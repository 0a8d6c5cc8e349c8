// Stand-in for the Facebook SDK's ExceptionAnalyzer under a made-up name: a crash in SDK code turns
// off the SDK feature it came from. The feature switches live on Facebook's servers, which can't be
// had here (app.sdk.internal.FeatureGate has every feature off), so there is nothing to turn off.
package app.ads.loader

object CrashRecorder {
    @JvmField
    var shieldEnabled = false

    @JvmStatic
    fun record(e: Throwable) {}
}
