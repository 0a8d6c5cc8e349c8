package app.ads2

/** The ad format: its first letter picks app open (o), interstitial (i) or native (n). */
data class TypeContent(val adType: String)
