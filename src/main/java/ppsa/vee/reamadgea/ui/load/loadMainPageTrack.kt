/*
 * Each entry stores a tag and a label on MainActivity and returns one shared no-op action for the
 * bus.
 */
package ppsa.vee.reamadgea.ui.load

import pdf.tasks.UseCaseScope
import ppsa.vee.reamadgea.ui.home.MainActivity

/**
 * What a notification tap (LoadActivity.handleIntent) hands the home, one a source: the source as
 * the pending tag (MainActivity.currentTag) with the notification's variant as its label, which
 * the home logs (ActivityStartupFlow). The bus's next action is none.
 */
@Suppress("ClassName")
object loadMainPageTrack {
    private val none: (UseCaseScope) -> Unit = {}

    /**
     * The assignments are a side effect of the call; the returned value is always none.
     */
    private fun open(tag: String, label: String?) = none.also { MainActivity.currentTag = tag; MainActivity.currentLabel = label }

    fun timerTo(otherValue: String?) = open("timer", otherValue)

    fun userTo(otherValue: String?) = open("userrecent", otherValue)

    fun userhome(otherValue: String?) = open("userhome", otherValue)

    fun lock(otherValue: String?) = open("lock", otherValue)

    /**
     * This is a getter, so each read sets the tag again, with a null label.
     */
    val notice get() = open("NoticeNotification", null)
}
