package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** Bridge: ClickableKt under its obfuscated name. */
object c_2 {
    /**
     * clickable(interactionSource, indication, enabled, onClick) in its $default form; bit 2 of
     * [mask] leaves enabled at its default, true.
     */
    @JvmStatic
    fun b(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClick: () -> Unit,
        mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (mask and 4 != 0) true else enabled,
        onClick = onClick,
    )

    /** clickable(onClick) */
    @JvmStatic
    fun c(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
