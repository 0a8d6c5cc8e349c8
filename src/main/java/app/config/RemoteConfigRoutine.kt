/*
 * Suspending coroutine body that always calls startupRouteCoroutine, whatever its kind, and
 * finishes when that call returns.
 */
package app.config

import kotlinx.coroutines.CoroutineScope

/**
 * The work launched once the remote config is in: kind 2 preloads the startup ads under the new
 * config (no other kind is launched).
 */
class RemoteConfigRoutine(val kind: Int, val completion: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        startupRouteCoroutine()
    }
}
