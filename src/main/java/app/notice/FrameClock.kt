/*
 * Adds withFrame, which suspends until the next frame and passes its nanosecond time to a
 * callback.
 */
package app.notice

import androidx.compose.runtime.MonotonicFrameClock

/** Compose's frame clock. */
typealias FrameClock = MonotonicFrameClock

/** Runs [onFrame] with the time of the next frame. */
suspend fun MonotonicFrameClock.withFrame(onFrame: (Long) -> Unit) {
    withFrameNanos(onFrame)
}
