package ads

import app.ads2.AdRequestRecord

/** The native ad that a screen shows, if one has loaded. */
data class NativeAdState(val loadedAd: AdRequestRecord?)
