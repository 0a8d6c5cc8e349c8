/*
 * Each default forwards to the other, so a call through either name reaches whichever one an
 * implementer overrides.
 */
package app.tasks

import com.google.android.gms.tasks.Task

/**
 * Bridge: the made-up name of Tasks' Continuation (the work run on a finished task). The merged
 * callbacks implement it under two method names; each one, when not overridden, is the other.
 */
interface TaskContinuation {
    fun then(task: Task<*>): Any? = continueWithTask(task)
    fun continueWithTask(task: Task<*>): Any? = then(task)
}
