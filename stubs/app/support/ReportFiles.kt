// Stand-in for the Facebook SDK's InstrumentUtility under a made-up name: the report files the SDK
// keeps in the cache folder's "instrument" directory, and their upload to Facebook's "instruments"
// endpoint (which can't be had here: see app.sdk.RequestBatchTask).
package app.support

import app.sdk.RequestBatch
import app.sdk.RequestBatchTask
import app.sdk.requests.RequestBuilder
import app.sdk.requests.ResponseCallback
import com.facebook.FacebookSdk
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

object ReportFiles {
    @JvmStatic
    fun reportDir(): File? =
        File(FacebookSdk.getApplicationContext().cacheDir, "instrument").takeIf { it.exists() || it.mkdirs() }

    @JvmStatic
    fun read(name: String): JSONObject? =
        runCatching { JSONObject(File(reportDir(), name).readText()) }.getOrNull()

    @JvmStatic
    fun write(name: String, content: String) {
        reportDir()?.let { File(it, name).writeText(content) }
    }

    @JvmStatic
    fun delete(name: String?): Boolean = name != null && File(reportDir(), name).delete()

    @JvmStatic
    fun send(key: String, reports: JSONArray, callback: ResponseCallback) {
        val path = String.format("%s/instruments", FacebookSdk.getApplicationId())
        val request = RequestBuilder.post(null, path, JSONObject().put(key, reports.toString()), callback)
        RequestBatchTask(RequestBatch(listOf(request))).executeOnExecutor(FacebookSdk.getExecutor())
    }
}
