package androidx.lifecycle

/** Bridge: LifecycleObserver under its obfuscated name. */
typealias t = LifecycleObserver
