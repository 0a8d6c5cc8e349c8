/*
 * Runs one of two jobs chosen by the constructor. In mode 0, with the cancelled flag set, it stops
 * the worker for the token's spec id whatever its state. Otherwise it stops it only when the work
 * is not in the foreground and the processor still lists this exact token for that id, both
 * checked under the processor lock. In mode 1 it passes the view, the flag and the int to the
 * wrapped object, or logs a message when no ad view is attached.
 */
package app.work.runner

import android.view.View
import app.ads.util.AdsLog
import app.work.core.WorkLogger
import app.work.processing.StartStopToken
import app.work.processing.WorkProcessor
import app.work.processing.WorkerWrapper
import com.google.android.gms.internal.ads.nk

class TaskRunnable : Runnable {
    /**
     * 0 for the WorkProcessor constructor, any other value for the view constructor.
     */
    val mode: Int
    val target: Any
    val token: Any
    /**
     * In mode 0 it picks the unconditional stop; in mode 1 it is only passed on.
     */
    val cancelled: Boolean
    val id: Int

    constructor(processor: WorkProcessor, token: StartStopToken, reason: Boolean, id: Int) {
        this.mode = 0
        this.target = processor
        this.token = token
        this.cancelled = reason
        this.id = id
    }

    constructor(runnable: nk, view: View, button: Boolean, i: Int) {
        this.mode = 1
        this.target = runnable
        this.token = view
        this.cancelled = button
        this.id = i
    }

    override fun run() {
        when (mode) {
            0 -> {
                run<Unit> {
                    val processor = target as WorkProcessor
                    val pid = (token as StartStopToken).workSpec.id
                    if (cancelled) {
                        // The worker is looked up under the lock, but stopWork runs after the lock
                        // is released.
                        val wrapper = synchronized(processor.lock) { processor.getWorker(pid) }
                        WorkProcessor.stopWork(wrapper, id)
                    } else {
                        var wrapper: WorkerWrapper? = null
                        // Set only inside the lock, so stopWork runs later only if the token
                        // matched there.
                        var shouldStop = false
                        synchronized<Unit>(processor.lock) {
                            // Work moved to the foreground, or a token of another work item, is not stopped here.
                            if (processor.foregroundTokens[pid] != null) {
                                WorkLogger.get()
                            } else if (processor.tokens[pid]?.contains(token) == true) {
                                wrapper = processor.getWorker(pid)
                                shouldStop = true
                            }
                        }
                        if (shouldStop) {
                            WorkProcessor.stopWork(wrapper, id)
                        }
                    }
                }
                WorkLogger.get()
                WorkLogger.tagWithPrefix("StopWorkRunnable")
                val stoppedWorkSpecId = (token as StartStopToken).workSpec.id
            }
            else -> {
                val adView = (target as nk).u
                // Without an attached ad view the call is only logged and nothing is forwarded.
                if (adView == null) {
                    AdsLog.log("Ad should be associated with an ad view before calling performClickForCustomGesture()")
                } else {
                    target.l.u(token as View, adView.b(), adView.l(), adView.m(), cancelled, target.j(), id)
                }
            }
        }
    }
}
