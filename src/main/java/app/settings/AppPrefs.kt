/*
 * Holds the app's MMKV stores and the values read from them. Each store is opened by its ID on
 * first use and then reused. language2 picks the app language from the current locales, then from
 * the stored "languageReal" value, then from the device default. The two daily counters compare
 * the current time with a stored timestamp and reset their count after a full day has passed.
 */
package app.settings

import android.annotation.SuppressLint
import com.tencent.mmkv.MMKV
import java.util.Locale
import locale.AppLocales

object AppPrefs {
    val languageStore = lazy {
        MMKV.mmkvWithID("languageStore")
    }
    /**
     * The candidate codes passed to getFirstMatch, so only a locale in this list can be picked
     * from the current locales.
     */
    private val languages = arrayOf("en", "ja", "hi", "es", "fr", "ar", "bn", "ru", "it", "in", "de","ko")
    /**
     * Without this JVM name, the property's getter would clash with the explicit getLanguage2()
     * below. The refStore, funcStore, timerStore and dataStore getters are renamed for the same
     * reason.
     */
    @get:JvmName("language2")
    val language2: String
        get() {
            val locales = AppLocales.current()
            val matchedLocale = locales.delegate.localeList
                .getFirstMatch(languages)
            // If no locale matches, the stored "languageReal" value is read with "default" as the
            // second argument; when that value is "default", the device language is used instead.
            return matchedLocale?.language ?: languageStore.value.f("languageReal","default").let { if(it=="default") Locale.getDefault().language else it }  ?: "en"
        }
    // The getter form the notices and EdgeToEdgeActivity call
    fun getLanguage2(): String = language2

    @SuppressLint("StaticFieldLeak")
    val auxStore = lazy {
        MMKV.mmkvWithID("auxdata")
    }
    @delegate:SuppressLint("StaticFieldLeak")
    @get:JvmName("refStoreLazy")
    val refStore by lazy {
        MMKV.mmkvWithID("refdata")
    }
    @get:JvmName("funcStoreLazy")
    private val funcStore by lazy {
        MMKV.mmkvWithID("function")
    }
    @delegate:SuppressLint("StaticFieldLeak")
    @get:JvmName("timerStoreLazy")
    val timerStore by lazy {
        MMKV.mmkvWithID("timer")
    }
    fun getFuncStore(): MMKV {
        return funcStore
    }

    fun getTimerStore(): MMKV {
        return timerStore
    }

    @get:JvmName("dataStoreLazy")
    private val dataStore by lazy{
        MMKV.mmkvWithID("data")
    }
    fun getDataStore(): MMKV {
        return dataStore
    }

    fun getRefVersion(): String? {
        return getRefStore().e("ref-v")
    }

    fun getRefStore(): MMKV {
        return refStore
    }
    fun getLastTimerNoticeIndex(): Long {
        return getTimerStore().d("last_timer_notice_index")
    }
    /**
     * Reading this property can write to funcStore, since a new day window restarts the stored
     * time and the "t-func-c" count.
     */
    val dailyFuncCountC: Int
        get() {
            val lastRequestTimeC = getFuncStore().d("t-func-c-time")
            // The window is 24*60*60*1000 = 86,400,000 ms, so a timestamp from 90,000,000 ms ago
            // triggers the reset, but one from 80,000,000 ms ago does not.
            if (System.currentTimeMillis() - lastRequestTimeC >= 24 * 60 * 60 * 1000) {
                getFuncStore().i(0, "t-func-c-time")
                val currentTime = System.currentTimeMillis()
                getFuncStore().i(currentTime, "t-func-c-time")
                getFuncStore().h(0, "t-func-c")
            }
            return getFuncStore().c("t-func-c")
        }
    /**
     * Works like dailyFuncCountC but uses its own keys, so the two counters reset separately.
     */
    val dailyFuncCountS: Int
        get() {
            val lastRequestTimeS = getFuncStore().d("t-func-s-time")

            if (System.currentTimeMillis() - lastRequestTimeS >= 24 * 60 * 60 * 1000) {
                getFuncStore().i(0, "t-func-s-time")
                val currentTime = System.currentTimeMillis()
                getFuncStore().i(currentTime, "t-func-s-time")
                getFuncStore().h(0, "t-func-s")
            }

            return getFuncStore().c("t-func-s")
        }
}
