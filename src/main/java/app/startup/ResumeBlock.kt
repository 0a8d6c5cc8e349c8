/*
 * Requests the ad only when the intent extra from equals language and remote languageAdEnabled is
 * on, passing EmptyUnitFunction.EMPTY as the completion.
 */
package app.startup

import app.adhandler.AdHandlerModelOpenOrInter
import app.ads.ClickLanInFunc
import app.ads.loader.AdRequestHelper
import app.config.RemoteConfigLoader
import app.norralix.EmptyUnitFunction
import app.placement.AdPlacement
import ppsa.vee.reamadgea.ui.home.MainActivity

/**
 * What MainActivityStartupJob runs once the home is resumed (kind 11): after the language screen,
 * the language interstitial (placement "6").
 */
class ResumeBlock(val kind: Int, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // A missing intent or extra compares as null and fails, so no ad is requested.
        if (activity.intent?.getStringExtra("from") == "language" && RemoteConfigLoader.getAdConfig().languageAdEnabled) {
            AdRequestHelper.handleAdRequest(ClickLanInFunc, AdHandlerModelOpenOrInter(activity, AdPlacement("6", false), EmptyUnitFunction.EMPTY))
        }
    }
}
