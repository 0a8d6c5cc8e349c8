/*
 * Groups a processor's worker maps, token sets and wake lock; getWorker takes a worker out by id,
 * and stopWork interrupts what it returns.
 */
package app.work.processing

import android.content.Context
import android.os.PowerManager

/**
 * The state of WorkManager's work processor (androidx.work.impl.Processor keeps it private): the
 * running workers by work spec id, the ones moved to the foreground, the run tokens, and the
 * foreground wake lock. All of it is guarded by [lock].
 */
class WorkProcessor(val context: Context) {
    val lock = Any()
    val pendingTokens: MutableMap<String, WorkerWrapper> = HashMap()
    val foregroundTokens: MutableMap<String, WorkerWrapper> = HashMap()
    val tokens: MutableMap<String, MutableSet<StartStopToken>> = HashMap()
    var foregroundLock: PowerManager.WakeLock? = null

    /** Takes the worker of [id] out of the processor (foreground first) and drops its run tokens. */
    fun getWorker(id: String): WorkerWrapper? {
        // Looks in foregroundTokens first and touches pendingTokens only when that lookup misses.
        val wrapper = foregroundTokens.remove(id) ?: pendingTokens.remove(id)
        // The run tokens for the id are removed whether or not a worker was found.
        tokens.remove(id)
        return wrapper
    }

    companion object {
        /** Interrupts [wrapper] for [reason]; false when there is no worker. */
        fun stopWork(wrapper: WorkerWrapper?, reason: Int): Boolean {
            // A null wrapper returns false without interrupting, so a missing worker from
            // getWorker reports false.
            if (wrapper == null) return false
            wrapper.interrupt(reason)
            return true
        }
    }
}
