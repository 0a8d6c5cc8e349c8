/*
 * Queues runnables in a deque and hands them to the wrapped executor one at a time. execute wraps
 * each command in a runnable chosen by mode, queues it under the lock, and starts scheduling only
 * when no task is active. scheduleNext polls the head into active and runs it, or leaves active
 * null when the queue is empty.
 */
package app.work.runner

import app.dispatch.DispatchRunnable
import app.scheduling.QueuedTask
import app.threading.WorkerExecutor
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

// Runs queued tasks one after another on the wrapped executor.
class SerialExecutor : Executor {
    /**
     * Set by the constructor: 0 for ExecutorService, 1 for a plain Executor, 2 for WorkerExecutor.
     */
    val mode: Int
    val executor: Executor
    val tasks = ArrayDeque<Runnable>()
    /**
     * Non-null while a handed-off task is in flight; null lets the next execute restart the queue.
     */
    var active: Runnable? = null
    val lock = Any()

    constructor(executor: Executor) {
        this.mode = 1
        this.executor = executor
    }

    constructor(executor: WorkerExecutor) {
        this.mode = 2
        this.executor = executor
    }

    constructor(executor: java.util.concurrent.ExecutorService) {
        this.mode = 0
        this.executor = executor
    }

    override fun execute(command: Runnable) {
        if (mode == 0) {
            synchronized(lock) {
                tasks.add(QueuedTask(4, this, command))
                if (active == null) scheduleNext()
            }
        } else if (mode == 1) {
            synchronized(lock) {
                tasks.offer(DispatchRunnable(17, command, this))
                if (active == null) scheduleNext()
            }
        } else {
            synchronized(lock) {
                tasks.add(DispatchRunnable(19, this, command))
                if (active == null) scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        when (mode) {
            // Mode 0 takes no lock here; the other modes take it, which nests safely when called
            // from execute because JVM monitors are reentrant.
            0 -> {
                val task = tasks.poll().also { active = it }
                if (task != null) {
                    executor.execute(task)
                }
            }
            else -> {
                synchronized(lock) {
                    val task = tasks.poll().also { active = it }
                    if (task != null) {
                        executor.execute(task)
                    }
                }
            }
        }
    }
}
