// Stand-in for the Facebook SDK's ProfileManager under its obfuscated name (the SDK can't be had
// here): keeps the current profile in memory. d.c() is getInstance(), a(profile, write) is
// setCurrentProfile.
package n3

class G_2 private constructor() {
    var currentProfile: F_2? = null
        private set

    /**
     * writeToCache is ignored; Facebook's ProfileManager caches the profile then.
     */
    fun a(profile: F_2?, writeToCache: Boolean) {
        currentProfile = profile
    }

    class Instances internal constructor() {
        private val instance = G_2()

        fun c(): G_2 = instance
    }

    companion object {
        @JvmField
        val d = Instances()
    }
}
