// Stand-in for Firebase Remote Config's fetch internals under made-up names (Google's config
// service can't be had here; the app's own fetch goes through the FirebaseRemoteConfig stand-in):
// the handler that fetches from a backend, its answer, and the cache of fetched values with its
// stored copy.
package app.remoteconfig

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Date
import java.util.concurrent.Executor

class ConfigFetchHandler(
    val cacheClient: ConfigCacheClient,
    val executor: Executor,
    private val backend: (installationId: String, authToken: String, date: Date, headers: Map<*, *>) -> FetchResponse
) {
    fun fetch(installationId: String, authToken: String, date: Date, headers: HashMap<*, *>): FetchResponse =
        backend(installationId, authToken, date, headers)
}

// status 0: new values were fetched
class FetchResponse(val status: Int, val configs: Map<String, String>?)

class ConfigCacheClient(val executor: Executor) {
    @Volatile var stored: Map<String, String>? = null
    @Volatile var container: Map<String, String>? = null
}

// After the values are stored, they become the cached ones
class ConfigSaveContinuation(private val cache: ConfigCacheClient, private val configs: Map<String, String>?) :
    SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> {
        cache.container = configs
        return Tasks.forResult(configs)
    }
}
