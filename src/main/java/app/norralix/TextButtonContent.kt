/*
 * Stores the arguments of one TextButtonComposable.Render call and acts as a (Composer, Int) ->
 * Unit content lambda that repeats that call. The Int passed to invoke is ignored, and the flags
 * come from the captured changed value with its low bit set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norralix

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.ads.loader.TextButtonComposable
import androidx.compose.ui.Modifier

class TextButtonContent(
    private val text: String,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> kotlin.Unit {

    override fun invoke(composer: Composer, unused: Int) {
        val flags = updateChangedFlags(changed or 1)
        TextButtonComposable.Render(text, enabled, modifier, onClick, composer, flags)
    }
}
