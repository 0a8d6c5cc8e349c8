// Stand-in for Firebase Remote Config's cache write under a made-up name (see
// app.remoteconfig.ConfigFetchHandler): kind 2 stores the fetched values.
package app.request.logging

import app.remoteconfig.ConfigCacheClient
import java.util.concurrent.Callable

class ConfigUpdateTask(val kind: Int, private val cache: ConfigCacheClient, private val configs: Map<String, String>?) :
    Callable<Any?> {
    override fun call(): Any? {
        cache.stored = configs
        return configs
    }
}
