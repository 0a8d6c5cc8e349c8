// Stand-in for Tencent MMKV: its native library does not load on the JVM (Robolectric).
// A small key-value store with the members the app calls, the short names included, kept per
// store id in a properties file under files/mmkv/ so that values survive a new store instance.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private val id: String) {

    // Resolved on each access, so a store handed out earlier follows the current files folder.
    private val file: File
        get() = File(checkNotNull(root) { "You should Call MMKV.initialize() first." }, "$id.properties")

    private fun load(): Properties = Properties().apply {
        if (file.exists()) file.inputStream().use { load(it) }
    }

    /**
     * Unlike MMKV, which serves values from a memory-mapped file, every read reloads and every
     * write rewrites the whole properties file, under one lock shared by all stores.
     */
    private fun read(key: String): String? = synchronized(lock) { load().getProperty(key) }

    private fun write(key: String, value: String?): Boolean = synchronized(lock) {
        val props = load()
        if (value == null) props.remove(key) else props.setProperty(key, value)
        file.parentFile?.mkdirs()
        file.outputStream().use { props.store(it, null) }
        true
    }

    fun encode(key: String, value: String?): Boolean = write(key, value)
    fun encode(key: String, value: Int): Boolean = write(key, value.toString())
    fun encode(key: String, value: Long): Boolean = write(key, value.toString())
    fun encode(key: String, value: Boolean): Boolean = write(key, value.toString())
    fun decodeString(key: String): String? = read(key)

    fun getInt(key: String): Int = read(key)?.toIntOrNull() ?: 0
    fun getLong(key: String): Long = read(key)?.toLongOrNull() ?: 0L
    fun putInt(value: Int, key: String): Boolean = encode(key, value)
    fun putLong(value: Long, key: String): Boolean = encode(key, value)

    // The short names the app calls: c/d/e/f read an int, a long, a string and a string with a
    // default; h/i/j write an int, a long (value first) and a string (key first).
    fun c(key: String): Int = getInt(key)
    fun d(key: String): Long = getLong(key)
    fun e(key: String): String? = decodeString(key)
    fun f(key: String, defaultValue: String?): String? = read(key) ?: defaultValue
    fun h(value: Int, key: String): Boolean = putInt(value, key)
    fun i(value: Long, key: String): Boolean = putLong(value, key)
    fun j(key: String, value: String?): Boolean = encode(key, value)

    companion object {
        private val lock = Any()
        private var root: File? = null

        @JvmStatic
        fun initialize(context: Context): String =
            File(context.filesDir, "mmkv").also { root = it }.absolutePath

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV {
            checkNotNull(root) { "You should Call MMKV.initialize() first." }
            return MMKV(mmapID)
        }
    }
}
