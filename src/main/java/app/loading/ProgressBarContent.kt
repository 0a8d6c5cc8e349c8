/*
 * Holds the arguments for ProgressIndicator, which are two packed colours, a progress getter and a
 * modifier, as a (Composer, Int) lambda that calls ProgressIndicator again with them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.loading

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ads.loader.ProgressIndicator

class ProgressBarContent(
    val color1: Long,
    val color2: Long,
    val progress: () -> Float,
    val modifier: Modifier,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        val dirty = updateChangedFlags(changed or 1)
        ProgressIndicator(color1, color2, progress, modifier, composer, dirty)
    }
}
