/*
 * Drives the loading screen's progress animation, then reports how long it ran and calls onDone.
 * runAdLoad stamps the LoadActivity found from the context. It then either waits on awaitLoad for
 * at most 10 s or plays a fixed 2 s animation, tops the controller up to 1 if it stopped short,
 * and posts a kind 3 ReadManageTracker through EventBus before onDone. The wrapper below packs
 * these arguments into a CoroutineScope block, passing ignoreAd in as isColdStart.
 */
package app.loading

import androidx.compose.animation.core.LinearOutSlowInEasing
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import app.ads.loader.ActivityUtils
import app.events.EventBus
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ppsa.vee.reamadgea.ui.load.LoadActivity

suspend fun runAdLoad(
    context: Context,
    isColdStart: Boolean,
    controller: Animatable<Float, AnimationVector1D>,
    onDone: () -> Unit,
    progressState: MutableFloatState,
) {
    // A context that is not a LoadActivity leaves loadActivity null, so nothing is stamped and the
    // measured duration below comes out near 0.
    val loadActivity = ActivityUtils.findActivity(context) as? LoadActivity
    loadActivity?.trackStopTime = true
    loadActivity?.shownAtMillis = System.currentTimeMillis()
    if (!isColdStart) {
        // Not a cold start: wait on awaitLoad, but withTimeoutOrNull cancels it after 10 s and
        // execution goes on from whatever value the controller reached.
        withTimeoutOrNull(
            10.toDuration(DurationUnit.SECONDS),
        ) {
            awaitLoad(controller, progressState)
        }
    } else {
        val progressTime = 2.toDuration(DurationUnit.SECONDS)
        controller.snapTo(0.0f)
        controller.animateTo(
            1.0f,
            TweenSpec(
                progressTime.inWholeMilliseconds.toInt(),
                0,
                LinearOutSlowInEasing,
            ),
            block = ProgressListener(controller, progressState, 0),
        )
    }
    // Either branch can end short, for example at 0.62 after a timeout; such a value is finished
    // with a 1 s linear run to 1 before the report.
    if (controller.value.toDouble() < 0.99) {
        controller.animateTo(
            1.0f,
            TweenSpec(1000, 0, LinearEasing),
            block = ProgressListener(controller, progressState, 1),
        )
    }
    val totalDuration = System.currentTimeMillis() - (loadActivity?.shownAtMillis ?: System.currentTimeMillis())
    // Durations up to 11231 ms are reported clamped to 1..10000 ms, longer ones as measured
    val duration =
        if (totalDuration <= 11231L) {
            // For example, 10800 ms is reported as 10000, 11300 ms stays 11300, and a near-zero
            // time from a null activity becomes 1.
            totalDuration
                .coerceAtMost(10000L)
                .coerceAtLeast(1L)
        } else {
            totalDuration
        }
    // Kind 3 makes ReadManageTracker log readmanage_kswc with this duration.
    EventBus.post(ReadManageTracker(duration, 3))
    onDone()
}

/** SyncStatus's LaunchedEffect block, in its compiled suspend-lambda form (cont is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AdLoadCoroutine(
    context: Context,
    ignoreAd: Boolean,
    controller: Animatable<Float, AnimationVector1D>,
    onJump: () -> Any?,
    progressState: MutableFloatState,
    cont: Any?,
): suspend CoroutineScope.() -> Unit = { runAdLoad(context, ignoreAd, controller, { onJump() }, progressState) }
