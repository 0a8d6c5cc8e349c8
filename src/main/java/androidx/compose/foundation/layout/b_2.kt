package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Bridge: BoxScopeInstance under its obfuscated name; a(modifier, alignment) is Modifier.align. */
object b_2 {
    @JvmField
    val a = this

    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
}
