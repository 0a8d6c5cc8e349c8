// Stand-in for Firebase A/B Testing's registrar (Firebase can't be had here): its obfuscated component
// factory. The SDK itself is not rebuilt, so the component is a plain object.
package com.google.firebase.abt.component

import app.container.ComponentContext

object AbtRegistrar {
    @JvmStatic
    fun a(container: ComponentContext): Any = Any()
}
