// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Task): the result of an
// asynchronous call that completes once, with the members the app calls. The short names (l, j,
// g, h, m) are the ones the decompiled files call. Listeners run on the main thread, as with the
// real library.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class Task<out TResult> internal constructor() {
    private val lock = Any()
    private var complete = false
    private var canceled = false
    private var value: Any? = null
    private var error: Exception? = null
    private val listeners = mutableListOf<Runnable>()

    val isComplete: Boolean get() = synchronized(lock) { complete }
    val isCanceled: Boolean get() = synchronized(lock) { canceled }
    val isSuccessful: Boolean get() = synchronized(lock) { complete && !canceled && error == null }
    val exception: Exception? get() = synchronized(lock) { error }

    @Suppress("UNCHECKED_CAST")
    val result: TResult
        get() = synchronized(lock) {
            check(complete) { "Task is not yet complete" }
            error?.let { throw RuntimeExecutionException(it) }
            // A canceled task with no exception reaches this line and returns its stored value,
            // unlike Play services Tasks, which throws CancellationException from getResult on a
            // canceled task.
            value as TResult
        }

    fun addOnCompleteListener(listener: OnCompleteListener<in TResult>): Task<TResult> =
        addOnCompleteListener(MainThreadExecutor, listener)

    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<in TResult>): Task<TResult> =
        whenDone(executor) { listener.onComplete(this) }

    fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<TResult> =
        whenDone(executor) { exception?.let { listener.onFailure(it) } }

    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TResult>): Task<TResult> =
        whenDone(executor) { if (isSuccessful) listener.onSuccess(result) }

    // A task that completes with the continuation's task once this one has succeeded
    fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<in TResult, R>): Task<R> {
        val next = Task<R>()
        whenDone(executor) {
            val failure = exception
            if (failure != null) next.finish(null, failure)
            else runCatching { continuation.then(result) }
                .onSuccess { it.whenDone(Executor { r -> r.run() }) { next.finish(it.value, it.exception, it.isCanceled) } }
                .onFailure { next.finish(null, it as? Exception ?: RuntimeException(it)) }
        }
        return next
    }

    fun l(): Boolean = isSuccessful
    fun j(): Boolean = isCanceled
    fun g(): Exception? = exception
    fun h(): TResult = result
    fun <R> m(executor: Executor, continuation: SuccessContinuation<in TResult, R>): Task<R> =
        onSuccessTask(executor, continuation)

    private fun whenDone(executor: Executor, action: () -> Unit): Task<TResult> {
        val run = Runnable { executor.execute(action) }
        synchronized(lock) { if (!complete) { listeners.add(run); return this } }
        run.run()
        return this
    }

    internal fun finish(result: Any?, failure: Exception?, cancel: Boolean = false): Boolean {
        val waiting = synchronized(lock) {
            if (complete) return false
            complete = true; canceled = cancel; value = result; error = failure
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { it.run() }
        return true
    }

    private object MainThreadExecutor : Executor {
        private val handler by lazy { Handler(Looper.getMainLooper()) }
        override fun execute(command: Runnable) { handler.post(command) }
    }
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface SuccessContinuation<TResult, TContinuationResult> {
    fun then(result: TResult): Task<TContinuationResult>
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
