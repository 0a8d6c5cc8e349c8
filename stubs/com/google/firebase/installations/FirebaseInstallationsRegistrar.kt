// Stand-in for Firebase Installations's registrar (Firebase can't be had here): its obfuscated component
// factory. The SDK itself is not rebuilt, so the component is a plain object.
package com.google.firebase.installations

import app.container.ComponentContext

object FirebaseInstallationsRegistrar {
    @JvmStatic
    fun a(container: ComponentContext): Any = Any()
}
