/*
 * Lets one function type serve as three different callbacks, with kind fixed at construction and
 * target cast to whatever that kind expects.
 */
package app.installreferrer

import com.android.installreferrer.api.InstallReferrerClient
import kotlin.coroutines.Continuation
import node.ToggleHolder

/**
 * kind 0 closes the referrer client, kind 1 resumes the waiting continuation,
 * kind 2 stores the received flag on the holder.
 */
class CleanupCallback : (Any?) -> Unit {
    val kind: Int
    var target: Any? = null

    constructor() {
        kind = 2
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val client = target as InstallReferrerClient?
                client!!
                // A null target fails at the !! check first; errors from endConnection itself are
                // caught and discarded.
                runCatching {
                    client.endConnection()
                }
            }

            1 -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))

            else -> {
                // The argument must be a Boolean, and a null holder makes the store do nothing.
                val enabled = p1 as Boolean
                (target as ToggleHolder?)?.enabled = enabled
            }
        }
    }
}
