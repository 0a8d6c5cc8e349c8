/*
 * Wraps a ScreenComponents.ChoiceRow call as a (Composer, Int) -> Unit so the row can be passed as
 * a function value. invoke forwards every stored argument and sets bit 1 on the stored flags
 * before passing them through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.language

import app.ads.loader.ScreenComponents
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.Modifier

class LanguageIconButton(
    val icon: Painter,
    val text: String,
    val enabled: Boolean,
    val modifier: Modifier,
    val onClick: () -> Unit,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ScreenComponents.ChoiceRow(icon, text, enabled, modifier,
            onClick, composer,
            updateChangedFlags(changedFlags or 1))
    }
}
