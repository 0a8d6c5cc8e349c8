/*
 * Chains a serial executor's tasks: each one schedules the next when it ends.
 */
package app.scheduling

import app.work.runner.SerialExecutor

/** One task of a serial executor ([kind] as built): runs the command, then starts the next one. */
class QueuedTask(val kind: Int, val executor: SerialExecutor, val command: Runnable) : Runnable {
    override fun run() {
        try {
            command.run()
        } finally {
            synchronized(executor.lock) { executor.scheduleNext() }
        }
    }
}
