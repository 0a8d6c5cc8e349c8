package androidx.lifecycle

/** The obfuscated name of [Lifecycle] (AdHandlerModelNative.lifecycle). */
typealias x_2 = Lifecycle

/** currentState */
val Lifecycle.d: Lifecycle.State get() = currentState

/** addObserver(observer) */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
