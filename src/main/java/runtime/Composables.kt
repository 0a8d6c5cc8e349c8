package runtime

import androidx.compose.runtime.Composer

/** Bridge: the runtime's node helpers (ComposablesKt, Updater) under a made-up name. */
object Composables {
    /** invalidApplier() */
    @JvmStatic
    fun invalidApplier(): Unit = error("Invalid applier")

    /** Updater.set: writes [value] into the current node on insertion or when it changed. */
    @JvmStatic
    fun <T, V> updateNode(composer: Composer, value: V, block: T.(V) -> Unit) = S.d_2.P(composer, value, block)
}
