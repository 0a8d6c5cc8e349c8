/*
 * Groups three process-wide helpers: a backtick-quoted Room trigger name, a clamped shrink of a
 * packed width and height, and a cached class loader read from a thread named "GmsDynamite". The
 * loader lookup climbs from the main looper's thread to its thread group. It finds or creates a
 * "dynamiteLoader" child group, then finds or creates and starts the "GmsDynamite" thread inside
 * it, and reads that thread's context class loader. Thread and loader are kept in the two fields,
 * and a stored non-null loader is returned without searching again.
 */
package app.dynamite

import android.os.Looper
import app.ads.loader.SizePacker
import geometry.PackedSize
import kotlin.math.max

object DynamiteLoaderUtils {
    @JvmField
    var dynamiteClassLoader: ClassLoader? = null
    var dynamiteThread: Thread? = null

    /**
     * For tableName "user" and triggerType "INSERT" the result is
     * room_table_modification_trigger_user_INSERT wrapped in backticks, so SQL reads it as one
     * identifier.
     */
    fun roomTriggerName(tableName: String, triggerType: String): String =
        "`room_table_modification_trigger_${tableName}_${triggerType}`"

    /**
     * Each dimension loses amount and is clamped at zero: width 10, height 3 and amount 5 give
     * width 5 and height 0.
     */
    fun shrinkPacked(packed: Long, amount: Float): Long = SizePacker.pack(
        max(0f, PackedSize.width(packed) - amount),
        max(0f, PackedSize.height(packed) - amount)
    )

    /**
     * Returns the context class loader of the shared "GmsDynamite" thread,
     * creating and starting that thread first if it does not exist yet.
     */
    @Synchronized
    fun getDynamiteClassLoader(): ClassLoader? {
        var dynamiteClassLoader = dynamiteClassLoader
        if (dynamiteClassLoader == null) {
            var dynamiteThread = dynamiteThread
            if (dynamiteThread == null) {
                // A null thread group skips the search and leaves the thread null, so the method
                // returns null; the search itself runs under the lock on the Void class object.
                dynamiteThread = Looper.getMainLooper().thread.threadGroup?.let { threadGroup ->
                    synchronized(Void::class.java) {
                        try {
                            val activeGroupCount = threadGroup.activeGroupCount()
                            var threadGroups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                            // enumerate copies the groups, nested ones included, into an array
                            // sized by the active count.
                            threadGroup.enumerate(threadGroups)
                            var thread: ThreadGroup? = null
                            for (threadGroup in threadGroups) {
                                if ("dynamiteLoader" == threadGroup!!.name) {
                                    thread = threadGroup
                                    break
                                }
                            }
                            if (thread == null) {
                                thread = ThreadGroup(threadGroup, "dynamiteLoader")
                            }
                            val threadCount = thread.activeCount()
                            var threads = arrayOfNulls<Thread>(threadCount)
                            thread.enumerate(threads)
                            var dynamiteThread: Thread? = null
                            for (thread in threads) {
                                if ("GmsDynamite" == thread!!.name) {
                                    dynamiteThread = thread
                                    break
                                }
                            }
                            if (dynamiteThread == null) {
                                dynamiteThread = GmsDynamiteThread(thread, "GmsDynamite")
                                // A thread that could not be configured or started is still kept.
                                try {
                                    dynamiteThread!!.setContextClassLoader(null)
                                    dynamiteThread!!.start()
                                } catch (e: SecurityException) {
                                    e.message
                                }
                            }
                            dynamiteThread
                        } catch (e: SecurityException) {
                            e.message
                            null
                        }
                    }
                }
                // Stored even when null, so a failed search is retried on the next call.
                this.dynamiteThread = dynamiteThread
            }

            if (dynamiteThread == null)
                return null

            synchronized(dynamiteThread!!) {
                try {
                    // The loader is read under the thread's monitor; a SecurityException yields
                    // null, which is cached and so leads to another read on a later call.
                    dynamiteClassLoader = dynamiteThread!!.getContextClassLoader()
                } catch (e: SecurityException) {
                    e.message
                    dynamiteClassLoader = null
                }
            }

            this.dynamiteClassLoader = dynamiteClassLoader
            return dynamiteClassLoader
        }

        return dynamiteClassLoader
    }
}
