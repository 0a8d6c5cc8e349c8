// Stand-in for the Facebook SDK's UserSettingsManager under a made-up name: automatic event logging
// is on, as by default, once the SDK is initialized.
package app.sdk

import com.facebook.FacebookSdk

object SdkUserSettings {
    @JvmStatic
    fun isLoggingEnabled(): Boolean = FacebookSdk.isInitialized()
}
