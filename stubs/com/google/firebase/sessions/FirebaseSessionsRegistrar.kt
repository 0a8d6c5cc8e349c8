// Stand-in for Firebase Sessions's registrar (Firebase can't be had here): its obfuscated component
// factory. The SDK itself is not rebuilt, so the component is a plain object.
package com.google.firebase.sessions

import app.container.ComponentContext

object FirebaseSessionsRegistrar {
    @JvmStatic
    fun f(container: ComponentContext): Any = Any()
}
