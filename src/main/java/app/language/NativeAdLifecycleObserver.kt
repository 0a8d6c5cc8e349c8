/*
 * Lifecycle observer that reloads the language screen's native ad on every ON_RESUME and ignores
 * all other events. The running load is kept in nativeJobDelegate so the next resume can cancel it
 * before starting another. The ad result state and the selected-language state are handed to the
 * ad handler's callbacks.
 */
package app.language

import adconfig.AdPlacement
import app.adhandler.AdHandlerModelNative
import app.ads.LanguageNFunc
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.ads.loader.AdRequestHelper
import androidx.compose.runtime.MutableState
import app.norralix.MoreItemCallback
import app.norralix.SelectLanguageAction
import app.norralix.StateAction

class NativeAdLifecycleObserver(
    val nativeJobDelegate: MutableState<Job?>,
    val nativeAdFuncResultDelegate: MutableState<Any?>,
    val selectLanguageDelegate: MutableState<String>,
    val context: Context,
    val owner: LifecycleOwner,
    scope: CoroutineScope
) : LifecycleEventObserver {
    val scope: CoroutineScope = scope

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Restart the native ad load each time the screen resumes
                val value = nativeJobDelegate.value
                // Cancelling first keeps at most one load job alive; a job cancelled during its
                // 200 ms delay never requests an ad.
                value?.cancel(null)
                nativeJobDelegate.value = scope.launch {
                    delay(200L)
                    // The last argument wraps SelectLanguageAction so that it is created and
                    // invoked only when the handler calls it, each time with the current context
                    // and state.
                    AdRequestHelper.executeAdLoad(
                        LanguageNFunc,
                        AdHandlerModelNative(
                            MoreItemCallback(nativeAdFuncResultDelegate, 2),
                            StateAction(nativeAdFuncResultDelegate, 2),
                            owner.lifecycle,
                            AdPlacement(
                                LanguageNFunc.INFO.source,
                                false
                            ),
                            true,
                            { SelectLanguageAction(context, selectLanguageDelegate as MutableState<String?>, 2)() }
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
