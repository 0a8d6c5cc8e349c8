/*
 * Handles three outcomes of a language screen, chosen by mode. Mode 0 fires an ad request with
 * placement "3" when an activity is found, then clears the selected language. Mode 1 stores the
 * selection, opens MainActivity and finishes the current activity. Any other mode stores the
 * selection and finishes only while the current mode is LanguageSelectMode.
 */
package app.norralix

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat
import app.adhandler.AdHandlerModelOpenOrInter
import app.ads.ClickLanInFunc
import app.main.AnalyticsAction
import app.events.EventBus
import app.ads.loader.AdRequestHelper
import app.main.ContextUtils
import app.mode.LanguageSelectMode
import app.mode.ModeSource
import app.notice3.NoticeStarter
import app.placement.AdPlacement
import app.settings.AppPrefs
import ppsa.vee.reamadgea.basic.BasicMain
import ppsa.vee.reamadgea.ui.home.MainActivity
import ppsa.vee.reamadgea.ui.language.LanguageActivity

internal class SelectLanguageAction(
    private val context: Context,
    private val languageState: MutableState<String?>,
    private val mode: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // The language is cleared even when no activity is found and no ad request is
                // made.
                ContextUtils.getActivity(context)?.let { activity ->
                    AdRequestHelper.handleAdRequest(
                        ClickLanInFunc,
                        AdHandlerModelOpenOrInter(
                            activity,
                            AdPlacement("3", false),
                            AnalyticsAction(29)
                        )
                    )
                }; languageState.value = null
            }
            1 -> {
                // Both keys get the same value. The cast on the second key requires the language
                // to be non-null.
                EventBus.post(Event(15)); BasicMain.languageChosen = true; AppPrefs.languageStore.value.encode("language", languageState.value)
                AppPrefs.languageStore.value.encode("languageReal", languageState.value as String)
                Intent(context, MainActivity::class.java).also { i -> i.putExtra("from", "language"); context.startActivity(i) }
                // Schedule the notice only when notifications are allowed
                if (runCatching { NotificationManagerCompat.from(context).areNotificationsEnabled() }.getOrDefault(false)) Looper.getMainLooper().queue.addIdleHandler(NoticeStarter(true, context))
                // Returns the result of finishAfterTransition, or null when the context has no
                // activity, rather than Unit.
                return ContextUtils.getActivity(context)?.finishAfterTransition()
            }
            else -> {
                if (ModeSource.currentMode() == LanguageSelectMode) {
                    BasicMain.languageChosen = true; AppPrefs.languageStore.value.encode("language", languageState.value)
                    // Besides storing the selection, this branch sets LanguageActivity.isResumed
                    // and does not start MainActivity.
                    AppPrefs.languageStore.value.encode("languageReal", languageState.value as String); LanguageActivity.isResumed = true
                    ContextUtils.getActivity(context)?.finishAfterTransition()
                }
            }
        }
        return Unit
    }
}
