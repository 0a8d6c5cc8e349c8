package androidx.lifecycle

/** Bridge: LifecycleOwner under its obfuscated name; f() and d are its lifecycle. */
typealias v_2 = LifecycleOwner

fun LifecycleOwner.f(): Lifecycle = lifecycle

val LifecycleOwner.d: Lifecycle get() = lifecycle
