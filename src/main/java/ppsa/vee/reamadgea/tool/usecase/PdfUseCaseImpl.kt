/*
 * Sends each batch of event models two ways: it logs them as analytics events and posts them as
 * one JSON array to an HTTP endpoint. Before posting, each model's payload gets app, device and
 * experiment fields, and then its event parameters. A call to invoke starts one coroutine on the
 * IO dispatcher, which does the analytics step and then the HTTP step. A batch whose post throws
 * goes into a shared cache. The cache is flushed in chunks when the object is first used and after
 * every later successful post, under one mutex.
 */
package ppsa.vee.reamadgea.tool.usecase

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.ads.loader.AppContextHolder
import app.ads.loader.DeviceIdProvider
import app.ads.loader.executeWithRetry
import app.ads.loader.readInfo
import app.ads.loader.toBundle
import com.google.gson.JsonArray
import experiment.ModeSource
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ppsa.vee.reamadgea.tool.usecase.model.DomainData
import tracking.AnalyticsHolder

object PdfUseCaseImpl {
    private val errorHttpMutex by lazy { createErrorHttpMutex() }
    private val pdfUseCaseOkHttpClient by lazy { createOkHttpClient() }
    /**
     * Models whose post failed wait here for uploadError. The list is synchronized because
     * invokeToT adds to it and uploadError removes from it, on different coroutines.
     */
    private val cacheErrorDataList = Collections.synchronizedList(mutableListOf<DomainData>())
    private val useCaseScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val isLaunchErrorInterceptor = AtomicBoolean(false)

    /**
     * Runs on first access to the object and starts one flush of anything already cached. The
     * empty exception handler swallows any failure of that coroutine.
     */
    init {
        if (!isLaunchErrorInterceptor.get()) {
            isLaunchErrorInterceptor.set(true)
            useCaseScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                uploadError()
            }
        }
    }

    operator fun invoke(models: List<DomainData>) {
        // The empty handler hides any failure of the launched work from the caller. invokeToT
        // starts only after invokeToF has returned.
        useCaseScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            invokeToF(models)
            invokeToT(models)
        }
    }

    /**
     * Writes straight into data.totalJsonObject and returns nothing. If it runs again on the same
     * model, the same keys are overwritten.
     */
    private fun buildJsonObject(data: DomainData) {
        val total = data.totalJsonObject
        total.addProperty("colossus_readmanage_test", ModeSource.readManageTest().value())
        total.addProperty("colossus_readmanage_testxin", "1")
        total.addProperty("colossus_readmanage_testdj", ModeSource.readManageTestDj().value())
        total.addProperty("ramp", data.uuid)
        val context = AppContextHolder.context()
        // From API 33 the flags are passed as a PackageInfoFlags object. Older versions use the
        // int overload with the same value.
        val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(128L)
            )
        } else {
            context.packageManager.getPackageInfo(context.packageName, 128)
        }
        val appVer = packageInfo.versionName
        total.addProperty("iceberg", appVer ?: "")
        total.addProperty("annalen", readInfo(-1, false))
        total.addProperty("bosporus", data.time)
        total.addProperty("recline", "afreet")
        total.addProperty("rhythm", readInfo(3, true))
        total.addProperty("rubaiyat", AppContextHolder.context().packageName)
        total.addProperty("negligee", DeviceIdProvider.deviceId())
        total.addProperty("russia", readInfo(12, true))
        total.addProperty("maroon", Build.MODEL)
        val brand = Build.BRAND
        total.addProperty("grey", brand)
        total.addProperty("peccary", Locale.getDefault().toString())
        total.addProperty("winy", 34)
        total.addProperty("grey", brand)
        total.addProperty("burt", Build.VERSION.RELEASE)
    }

    private suspend fun uploadT(message: String, retryInvoke: () -> Unit) {
        val request = Request.Builder()
            .url((System.getProperty("reamadgea.server") ?: "https://api.example").trimEnd('/') + "/heed/erode")
            .post(message.toRequestBody("application/json".toMediaTypeOrNull()))
            .build()

        pdfUseCaseOkHttpClient.executeWithRetry(
            request,
            1,
            { retryInvoke() },
            41_000L,
            {},
        )
    }

    private fun createOkHttpClient(): OkHttpClient {
        val seconds = 30L
        return OkHttpClient.Builder()
            .connectTimeout(seconds, TimeUnit.SECONDS)
            .writeTimeout(seconds, TimeUnit.SECONDS)
            .readTimeout(seconds, TimeUnit.SECONDS)
            .build()
    }

    private fun createErrorHttpMutex(): Mutex {
        return Mutex()
    }

    fun invokeToF(updatedClientReplayBats: List<DomainData>) {
        // One try wraps the whole loop. If any event fails, the remaining models in the list are
        // skipped silently.
        try {
            updatedClientReplayBats.forEach {
                val params: Bundle = it.paramsMap.toBundle()
                // The three user properties are set again before every event, so each logged event
                // carries the current experiment values.
                AnalyticsHolder.analytics()
                    .setUserProperty("readmanage_test", ModeSource.readManageTest().value())
                AnalyticsHolder.analytics().setUserProperty("readmanage_testxin", "1")
                AnalyticsHolder.analytics()
                    .setUserProperty("readmanage_testdj", ModeSource.readManageTestDj().value())
                AnalyticsHolder.analytics().logEvent(it.name, params)
            }
        } catch (e: Throwable) {
            // analytics failures are ignored
        }
    }

    suspend fun invokeToT(models: List<DomainData>) {
        if (models.isEmpty()) {
            return
        }

        // Device fields are written first and event parameters second. Gson's add replaces an
        // existing key, so a parameter whose key matches a device field wins.
        models.forEach {
            buildJsonObject(data = it)
            val json = it.totalJsonObject
            val value = it.paramsJsonObject
            // copy the event parameters into the full payload
            for (key in value.keySet()) {
                json.add(key, value.get(key))
            }
        }
        // All models go out in a single request. For example, three models are sent as one array
        // of three objects.
        val message = JsonArray(models.size).apply {
            models.forEach { add(it.totalJsonObject) }
        }.toString()

        // A successful post also flushes batches that failed earlier. If the post throws, the
        // whole batch is cached, not just part of it.
        try {
            uploadT(message) {}
            uploadError()
        } catch (e: Throwable) {
            // keep the batch so that uploadError can send it later
            cacheErrorDataList.addAll(models)
        }
    }

    suspend fun uploadError() {
        errorHttpMutex.withLock {
            try {
                // Each batch holds 36 or 37 items, since nextInt excludes its upper bound. chunked
                // builds separate lists, so removing sent items from the cache does not disturb
                // this loop. For example, 80 cached items with size 36 go out as 36, 36 and 8.
                // The list's own lock is held while it is read, as a failed send may add to it.
                val copy = synchronized(cacheErrorDataList) { cacheErrorDataList.chunked(Random.nextInt(36, 38)) }
                // If one send throws, the loop stops at that point. Batches sent before it have
                // already left the cache, and the failed batch and those after it stay cached for
                // the next flush.
                copy.forEach { batch ->
                    val message = JsonArray(batch.size).apply {
                        batch.forEach { add(it.totalJsonObject) }
                    }.toString()
                    uploadT(message) {}
                    // removeAll drops every cached element that is equal to any element of the
                    // batch.
                    cacheErrorDataList.removeAll(batch)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
