package app.ads2

/** How long a loaded ad stays usable, in minutes. */
data class CacheTimeout(val minutes: Int)
