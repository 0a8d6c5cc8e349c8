package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** Bridge: OnGloballyPositionedModifierKt under its obfuscated name; c is onGloballyPositioned. */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned as (LayoutCoordinates) -> Unit)
}
