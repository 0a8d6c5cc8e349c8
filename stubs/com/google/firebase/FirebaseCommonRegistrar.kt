// Stand-in for Firebase common's registrar (Firebase can't be had here): the obfuscated helper that
// makes a value safe for the user agent.
package com.google.firebase

object FirebaseCommonRegistrar {
    @JvmStatic
    fun a(value: String): String = value.replace(' ', '_').replace('/', '_')
}
