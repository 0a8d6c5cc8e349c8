package S

import androidx.compose.runtime.Composer

/** Bridge: Composer.Companion under its obfuscated name; [a] is the empty-slot marker. */
object m {
    @JvmField
    val a: Any = Composer.Empty
}
