// Stand-in for the Facebook SDK's data-processing check under a made-up name: nothing is restricted.
package app.sdk.internal

object SdkUtils {
    @JvmStatic
    fun isRestricted(): Boolean = false
}
