/*
 * Reports timing events around LoadActivity's notification permission prompt. Each instance pairs
 * the activity with a kind. Invoking it with a UseCaseScope sends that kind's events through
 * EventTracker: 0 when the prompt is asked, 2 when its dialog pauses the screen, 1 on return. Each
 * duration is the elapsed time from the createdAtMillis, pausedAtMillis or notificationRequestedAt
 * stamp, read at the moment the tracker runs.
 */
package app.loading

import app.analytics.EventTracker
import pdf.tasks.UseCaseScope
import ppsa.vee.reamadgea.ui.load.LoadActivity

class LoadActivityTracker(
    val activity: LoadActivity,
    val kind: Int,
) : (UseCaseScope) -> Unit {
    /** The form LoadActivity builds: each collect call returns the tracker of its kind. */
    constructor(activity: LoadActivity) : this(activity, 0)

    /** The prompt asked: readmanage_tzzs and the time since create. */
    fun collectSystemNotificationPermission() = LoadActivityTracker(activity, 0)

    /** The prompt's dialog paused the screen: the time since the request and since create. */
    fun collectSystemNotificationPermissionShowToPause() = LoadActivityTracker(activity, 2)

    /** Back from the dialog: the time since the pause. */
    fun collectSystemNotificationPermissionShowToResume() = LoadActivityTracker(activity, 1)

    /**
     * Any kind other than 0 or 1 takes the last branch, which is the one the pause collector's 2
     * selects.
     */
    override fun invoke(useCase: UseCaseScope) {
        when (kind) {
            0 -> {
                // The first event sends the fixed string "1", while the second sends the measured
                // time.
                EventTracker.track(
                    useCase,
                    "readmanage_tzzs",
                    mapOf(kotlin.Pair("readmanage", "1")),
                    4,
                )
                val l = LoadActivity.elapsedMillis(activity.createdAtMillis)
                EventTracker.track(
                    useCase,
                    "readmanage_tzsc",
                    mapOf(kotlin.Pair("readmanage", l)),
                    4,
                )
            }

            1 -> {
                // Events sent without a parameter map pass 6, where those with a map pass 4.
                EventTracker.track(useCase, "readmanage_hqjd", null, 6)
                val l = LoadActivity.elapsedMillis(activity.pausedAtMillis)
                EventTracker.track(
                    useCase,
                    "readmanage_hqsc",
                    mapOf(kotlin.Pair("readmanage", l)),
                    4,
                )
            }

            else -> {
                EventTracker.track(useCase, "readmanage_sqjd", null, 6)
                // This branch measures from the request stamp first, then from create, so it sends
                // one event more than the other kinds.
                val l = LoadActivity.elapsedMillis(activity.notificationRequestedAt)
                EventTracker.track(
                    useCase,
                    "readmanage_sqsc",
                    mapOf(kotlin.Pair("readmanage", l)),
                    4,
                )
                val l2 = LoadActivity.elapsedMillis(activity.createdAtMillis)
                EventTracker.track(
                    useCase,
                    "readmanage_xtsc",
                    mapOf(kotlin.Pair("readmanage", l2)),
                    4,
                )
            }
        }
    }
}
