/*
 * Waits until MainActivity is resumed. If the activity was opened with the extra "from" equal to
 * "language" and the language ad is enabled, it then requests the interstitial for placement "6".
 * When no dispatch is needed and the lifecycle is already resumed, it acts at once. Otherwise it
 * suspends, building an observer from the lifecycle, the continuation and ResumeBlock(11,
 * activity). Cancelling the wait registers ObserverRemoval with the same observer.
 */
package app.norralix

import app.adhandler.AdHandlerModelOpenOrInter
import app.ads.ClickLanInFunc
import app.ads.loader.AdRequestHelper
import app.config.RemoteConfigLoader
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import app.handlers.ObserverRemoval
import app.placement.AdPlacement
import app.startup.ResumeBlock
import com.google.android.gms.internal.ads.Vy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import ppsa.vee.reamadgea.ui.home.MainActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import androidx.lifecycle.d
import androidx.lifecycle.a

class MainActivityStartupJob(private val activity: MainActivity) {
    suspend fun run() {
        val activity = this.activity
        val lifecycle = activity.lifecycle
        val state = Lifecycle.State.RESUMED
        val dispatcher = Dispatchers.Main.immediate
        // Dispatchers.Main.immediate reports no dispatch needed when already on the main thread,
        // and only then is the lifecycle read directly here.
        val dispatchNeeded = dispatcher.isDispatchNeeded(coroutineContext)
        // Runs right away when already resumed, otherwise waits for the lifecycle to reach RESUMED
        if (!dispatchNeeded) {
            val currentState = lifecycle.d
            val destroyed = Lifecycle.State.DESTROYED
            if (currentState == destroyed) {
                // A destroyed lifecycle can never resume, so the wait fails at once instead of
                // suspending forever.
                throw LifecycleDestroyedException()
            }
            // RESUMED is the highest Lifecycle.State, so a compareTo result of zero or more means
            // exactly RESUMED.
            if (currentState.compareTo(state) >= 0) {
                val intent = activity.intent
                // A missing intent or extra yields null, which skips the ad request.
                val from = intent?.getStringExtra("from")
                if (from == "language") {
                    if (RemoteConfigLoader.getAdConfig().languageAdEnabled) {
                        AdRequestHelper.handleAdRequest(ClickLanInFunc, AdHandlerModelOpenOrInter(activity, AdPlacement("6", false), EmptyUnitFunction.EMPTY))
                    }
                }
                return
            }
        }

        val block = ResumeBlock(11, activity)
        suspendCancellableCoroutine<Unit> { continuation ->
            val observer = androidx.lifecycle.c0_2(lifecycle, continuation, block)
            // When the caller is off the main thread, the registration is dispatched to the main
            // dispatcher instead of being done inline.
            if (dispatchNeeded) {
                dispatcher.dispatch(EmptyCoroutineContext, Vy(7, lifecycle, observer))
            } else {
                lifecycle.a(observer)
            }
            continuation.invokeOnCancellation(ObserverRemoval(dispatcher, lifecycle, observer, 7))
        }
    }
}
