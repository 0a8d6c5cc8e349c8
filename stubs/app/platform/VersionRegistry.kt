// Stand-ins for Firebase's user-agent pieces under made-up names: a library version an SDK
// registers, the registry of them, and the user-agent publisher built from both.
package app.platform

class LibraryInfo

class VersionRegistry(val kind: Int) {
    companion object {
        @JvmField
        var instance: VersionRegistry? = null
    }
}

class UserAgentBuilder(val libraries: Set<*>, val registry: VersionRegistry?)
