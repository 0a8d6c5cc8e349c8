// Stand-in for Firebase Performance Monitoring's registrar (Firebase can't be had here): its obfuscated component
// factory. The SDK itself is not rebuilt, so the component is a plain object.
package com.google.firebase.perf

import app.container.ComponentContext

object FirebasePerfRegistrar {
    @JvmStatic
    fun a(container: ComponentContext): Any = Any()
}
