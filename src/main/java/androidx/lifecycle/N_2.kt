package androidx.lifecycle

/** Bridge: lifecycle-runtime-ktx's LifecycleKt; h(lifecycle) is Lifecycle.coroutineScope. */
object N_2 {
    @JvmStatic
    fun h(lifecycle: Lifecycle): LifecycleCoroutineScope = lifecycle.coroutineScope
}
