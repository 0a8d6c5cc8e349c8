// Stand-in for Google Play services Tasks: the factory of completed and background tasks, and the
// source that completes a task by hand.
package com.google.android.gms.tasks

import java.util.concurrent.Callable
import java.util.concurrent.Executor

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task<T>().also { it.finish(result, null) }

    @JvmStatic
    fun <T> forException(e: Exception): Task<T> = Task<T>().also { it.finish(null, e) }

    @JvmStatic
    fun <T> call(executor: Executor, callable: Callable<T>): Task<T> {
        val source = TaskCompletionSource<T>()
        executor.execute {
            try {
                source.setResult(callable.call())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }
}

class TaskCompletionSource<TResult> {
    val task = Task<TResult>()
    fun setResult(result: TResult) = check(task.finish(result, null)) { "Task is already complete" }
    fun setException(e: Exception) = check(task.finish(null, e)) { "Task is already complete" }
    fun trySetResult(result: TResult): Boolean = task.finish(result, null)
}
