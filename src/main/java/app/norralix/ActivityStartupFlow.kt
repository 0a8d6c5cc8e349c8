/*
 * Runs the main screen's startup step. After a short delay it checks whether MainActivity holds a
 * pending page tag. If it does, it consumes the tag, posts a page selection and, when back ads are
 * enabled, hands off to an ad request; otherwise it finishes at once. The view model's initialized
 * flag is false during the wait and is set back to true here only on the paths that skip the ad
 * request.
 */
package app.norralix

import app.adhandler.AdHandlerModelOpenOrInter
import app.ads.BackInFunc
import app.ads.loader.AdRequestHelper
import app.config.RemoteConfigLoader
import app.events.EventBus
import app.navigation.PageSelector
import app.placement.AdPlacement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import ppsa.vee.reamadgea.ui.home.MainActivity

class ActivityStartupFlow(private val activity: MainActivity) {
    suspend fun run(scope: CoroutineScope) {
        activity.getViewModel().initialized = false
        delay(220L)

        val currentTag = MainActivity.currentTag
        val currentLabel = MainActivity.currentLabel
        // Throws if the scope was cancelled during the delay, which leaves initialized false and
        // posts nothing.
        scope.coroutineContext.ensureActive()

        if (currentTag != null) {
            // Clears the static tag and label before posting, so a later run does not select the
            // same page again.
            MainActivity.currentTag = null
            MainActivity.currentLabel = null
            EventBus.post(PageSelector(1, currentTag, currentLabel))

            if (RemoteConfigLoader.getAdConfig().backAdEnabled) {
                // On this path, completion is passed to MainActivityAction kind 2 instead of
                // running the two lines in the else branch.
                AdRequestHelper.handleAdRequest(BackInFunc, AdHandlerModelOpenOrInter(activity, AdPlacement("5", false), MainActivityAction(activity, 2)))
            } else {
                activity.getViewModel().initialized = true
                MainActivity.launchUpdates(activity)
            }
        } else {
            activity.getViewModel().initialized = true
            MainActivity.launchUpdates(activity)
        }
    }
}
