package app.notice

/** Bridge: Composer.Companion under a made-up name; Empty is the empty-slot marker. */
object ComposeRuntime {
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}
