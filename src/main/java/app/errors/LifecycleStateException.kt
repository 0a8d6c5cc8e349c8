package app.errors

import androidx.lifecycle.LifecycleDestroyedException

/** Bridge: lifecycle-runtime-ktx's LifecycleDestroyedException under a made-up name (a decompiled $default constructor). */
@Suppress("UNUSED_PARAMETER")
fun LifecycleStateException(message: String?, mask: Int): LifecycleDestroyedException = LifecycleDestroyedException()
