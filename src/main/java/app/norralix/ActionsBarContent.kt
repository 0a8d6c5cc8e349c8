/*
 * Stores the arguments of one ActionsBarComposable.Render call and acts as a (Composer, Int) ->
 * Unit content lambda that repeats that call with the stored values. The Int passed to invoke is
 * ignored, and the flags come from the captured changed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norralix

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.ads.loader.ActionsBarComposable
import app.work.runner.LoadStepAction

class ActionsBarContent(
    private val sizeBytes: Long,
    private val timestamp: Long,
    private val onDeleteClick: LoadStepAction,
    private val onShareClick: LoadStepAction,
    private val onDismissClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> kotlin.Unit {

    override fun invoke(composer: Composer, unused: Int) {
        // The low bit is set on the captured value before updateChangedFlags, so every invocation
        // passes the same flags.
        val flags = updateChangedFlags(changed or 1)
        ActionsBarComposable.Render(sizeBytes, timestamp, onDeleteClick, onShareClick, onDismissClick, composer, flags)
    }
}
