package runtime

/** Bridge: Composer.Companion under a made-up name; EMPTY is the empty-slot marker. */
object ComposerCompanion {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
