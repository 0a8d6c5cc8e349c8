/*
 * Wraps one SyncStatus call as a (Composer, Int) lambda, so the same call can run again with its
 * stored arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.loading

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ads.loader.SyncStatus
import app.work.runner.LoadStepAction

class JumpButtonContent(
    val enabled: Boolean,
    val showIcon: Boolean,
    val visible: Boolean,
    val modifier: Modifier,
    val onJumpNext: LoadStepAction,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored changed value, with its lowest bit set, goes through updateChangedFlags to
        // form the flags SyncStatus receives.
        val dirty = updateChangedFlags(changed or 1)
        SyncStatus(enabled, showIcon, visible, modifier, onJumpNext, composer, dirty)
    }
}
