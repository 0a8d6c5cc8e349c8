/*
 * Runs the command, then schedules the next task under the executor's lock. The scheduling sits in
 * a finally block, so the queue moves on even when the command throws.
 */
package app.dispatch

import app.work.runner.SerialExecutor

/**
 * One task of a serial executor: runs the command, then lets the executor start the next one.
 * Kind 17 is built as (command, executor), any other kind as (executor, command).
 */
class DispatchRunnable(val kind: Int, val first: Any, val second: Any) : Runnable {
    override fun run() {
        val command = (if (kind == 17) first else second) as Runnable
        val executor = (if (kind == 17) second else first) as SerialExecutor
        try {
            command.run()
        } finally {
            synchronized(executor.lock) { executor.scheduleNext() }
        }
    }
}
