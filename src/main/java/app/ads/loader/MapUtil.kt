package app.ads.loader

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Bridge: Tasks' factories under a made-up name.
 */
object MapUtil {
    @JvmStatic
    fun forException(e: Exception): Task<Any?> = Tasks.forException(e)

    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Tasks.forResult(result)

    @JvmStatic
    fun <T> call(executor: Executor, callable: Callable<T>): Task<T> = Tasks.call(executor, callable)

    /** A map as JSON text (AdEventReporter's "AD" payload). */
    @JvmStatic
    fun toJson(map: Map<String, Any?>): String = org.json.JSONObject(map).toString()
}
