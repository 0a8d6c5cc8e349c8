// Stand-in for Firebase Remote Config: Google's config service can't be had here. fetchAndActivate
// fetches the values from the local stub server named by the system property "reamadgea.server"
// (GET <server>/config: a JSON object of key -> string value) and activates them; without the
// property, or when the server does not answer, the fetch fails and getString keeps the values
// active before (none at first: ""). Fetches closer together than the settings' minimum interval
// are skipped. As with the real service, the active values and the time of the last fetch are kept
// in the app's files folder (the application is the process's current one, which the real SDK gets
// from its init provider).
package com.google.firebase.remoteconfig

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.WeakHashMap
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class FirebaseRemoteConfig private constructor(private val file: File) {
    @Volatile private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private val stored = runCatching { JSONObject(file.readText()) }.getOrDefault(JSONObject())
    @Volatile private var active: Map<String, String> =
        stored.optJSONObject("values")?.let { json -> json.keys().asSequence().associateWith { json.getString(it) } }.orEmpty()
    @Volatile private var lastFetchMillis = stored.optLong("fetched")

    /**
     * Firebase Remote Config falls back to in-app defaults set through setDefaultsAsync; this has
     * no defaults, so a key without a fetched value always gives "".
     */
    fun getString(key: String): String = active[key] ?: ""

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    // Completes with true when fetched values were activated, false when the last fetch is recent enough
    fun fetchAndActivate(): Task<Boolean> = Tasks.call(executor) {
        val now = System.currentTimeMillis()
        if (lastFetchMillis != 0L && now - lastFetchMillis < settings.minimumFetchIntervalInSeconds * 1000) {
            return@call false
        }
        // The real SDK fetches from Google's backend; here values come only from the server this
        // system property names, and without it every fetch fails.
        val server = System.getProperty("reamadgea.server")
            ?: throw FirebaseRemoteConfigClientException("No config server is set")
        val values = try {
            OkHttpClient().newCall(Request.Builder().url(server.trimEnd('/') + "/config").build()).execute().use {
                if (!it.isSuccessful) throw FirebaseRemoteConfigClientException("Fetch failed: HTTP ${it.code}")
                val json = JSONObject(it.body!!.string())
                json.keys().asSequence().associateWith { key -> json.getString(key) }
            }
        } catch (e: FirebaseRemoteConfigException) {
            throw e
        } catch (e: Exception) {
            throw FirebaseRemoteConfigClientException("Fetch failed", e)
        }
        lastFetchMillis = now
        active = values
        file.parentFile?.mkdirs()
        file.writeText(JSONObject().put("fetched", now).put("values", JSONObject(values)).toString())
        true
    }

    companion object {
        private val instances = WeakHashMap<Application, FirebaseRemoteConfig>()
        private val executor = Executors.newSingleThreadExecutor()

        // The application is looked up before the lock: while one is being created, the lookup waits
        // for it, and its onCreate asks for this instance
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig {
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            return synchronized(instances) { instances.getOrPut(app) { FirebaseRemoteConfig(File(app.filesDir, "frc/activate.json")) } }
        }
    }
}

open class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) : Exception(message, cause)

class FirebaseRemoteConfigClientException(message: String, cause: Throwable? = null) :
    FirebaseRemoteConfigException(message, cause)
