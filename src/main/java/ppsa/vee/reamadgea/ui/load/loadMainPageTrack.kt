package ppsa.vee.reamadgea.ui.load

import pdf.tasks.UseCaseScope

/**
 * The "main page opened from" analytics of a notification tap (LoadActivity.handleIntent), one a
 * source with the notification's variant: the tree names no event for them, so each posts nothing.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object loadMainPageTrack {
    private val none: (UseCaseScope) -> Unit = {}

    fun timerTo(otherValue: String?) = none

    fun userTo(otherValue: String?) = none

    fun userhome(otherValue: String?) = none

    fun lock(otherValue: String?) = none

    val notice get() = none
}
