/*
 * Turns remote-config strings holding Base64-encoded JSON into typed ad, language-ratio and notice
 * settings. Each getter reads a key through fetchRemoteString with a built-in default, then
 * decodes and parses inside runCatching, so any bad value gives hard-coded defaults. Ad and notice
 * keys end in a code that mapKeyCode derives from the stored ref version, and fetchAndActivate
 * refreshes the values the getters read.
 */
package app.config

import android.util.Base64
import app.main.AnalyticsAction
import app.main.ExceptionHandlerElement
import app.settings.AppPrefs
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

object RemoteConfigLoader {

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and the work runs on the
     * main thread.
     */
    val appScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + ExceptionHandlerElement(
            CoroutineExceptionHandler.Key, 4
        )
    )

    /**
     * startupRouteCoroutine holds this for its whole run, so overlapping startup routes load their
     * ads one after another.
     */
    val configMutex = Mutex()

    fun getAdConfig(): AdConfig {
        val refVersion = AppPrefs.getRefVersion()
        val rawString = fetchRemoteString(
            "funcA_8_${mapKeyCode(refVersion ?: "777")}",
            "eyJmdW5jcyI6eyJMb2FkaW5nRnVuYyI6W3siaWQiOiJjYS1hcHAtcHViLTcwODUzOTMzMzY1NjgyOTcvNzc5NDAxNzQ2MyIsIm90aGVyQ29udGVudHMiOiIwKWFpKTUwIn1dLCJDbGlja0xhbkluRnVuYyI6W3siaWQiOiJjYS1hcHAtcHViLTcwODUzOTMzMzY1NjgyOTcvNDQyMTYxOTQ0OSIsIm90aGVyQ29udGVudHMiOiIwKWFpKTUwIn1dfSwibXNjYSI6IjMwOzEwO2FsIiwic2xpIjoic2FkIiwiYmFpIjoiYmFkIn0="
        )

        return runCatching {
            val json = JSONObject(String(Base64.decode(rawString, Base64.NO_WRAP)))
            // Destructuring needs at least three ';' parts: fewer parts throw and fall back, extra
            // parts are ignored, and "5;2;x" gives 5, 2 and alEnabled false.
            val (asCount, bsLoadings, alFlag) = json.getString("msca").split(";")
            // Both show flags are true only when the field equals its own key name exactly.
            AdConfig(
                asCount = asCount.toInt(),
                bsLoadings = bsLoadings.toInt(),
                alEnabled = alFlag == "al",
                adsShowOnFirstTime = json.getString("sli") == "sli",
                adsShowOnLaunch = json.getString("bai") == "bai"
            )
        }.getOrElse { AdConfig(30, 10, true, false, false) }
    }

    fun getLanguageRatioConfig(): LanguageRatioConfig {
        val rawString = fetchRemoteString(
            "language_ratio_1",
            "eyJhdCI6IjE6MDowIn0="
        )

        return runCatching {
            val decoded = String(Base64.decode(rawString, Base64.NO_WRAP))
            // "2:1:1" gives ratios 2, 1 and 1, and json keeps the whole decoded text, not just the
            // ratio field.
            val (a, b, c) = JSONObject(decoded).getString("at").split(":")
            LanguageRatioConfig(a.toInt(), b.toInt(), c.toInt(), decoded)
        }.getOrElse {
            LanguageRatioConfig(1, 1, 1, "1:1:1")
        }
    }

    fun getNoticeConfig(): ChannelConfig {
        val refVersion = AppPrefs.getRefVersion()
        val code = mapKeyCode(refVersion ?: "777")
        val noticeData =
            "eyJub3RpY2UtcmYiOjYxLCJub3RpY2UtdGkiOjUyLCJub3RpY2UtdGktbiI6NTIsIm5vdGljZS1ybyI6ImYiLCJsby1lbiI6ImYiLCJ1YS1lbiI6ImYiLCJ1YS10aSI6NX0="
        // Only the key changes with the ref version, while the default string is the same for
        // every version.
        val rawString = fetchRemoteString("notice_4_$code", noticeData)

        return runCatching {
            val json = JSONObject(String(Base64.decode(rawString, Base64.NO_WRAP)))
            // Each flag is false only for the exact string "f", so any other value turns it on.
            ChannelConfig(
                noticeRf = json.getInt("notice-rf"),
                noticeTi = json.getInt("notice-ti"),
                noticeTiN = json.getInt("notice-ti-n"),
                noticeRo = json.getString("notice-ro") != "f",
                loEn = json.getString("lo-en") != "f",
                uaEn = json.getString("ua-en") != "f",
                uaTi = json.getInt("ua-ti")
            )
        }.getOrElse {
            ChannelConfig(61, 52, 52, false, false, false, 5)
        }
    }


    fun getNoticeIntervalConfig(): NoticeIntervalRatioConfig {
        val rawString = fetchRemoteString(
            "notice_interval_1",
            "eyJhdCI6IjA6MTAwIn0="
        )

        return runCatching {
            val decoded = String(Base64.decode(rawString, Base64.NO_WRAP))
            // "30:70" gives 30 and 70, while a value without ':' throws and hits the 50:50
            // fallback.
            val (a, b) = JSONObject(decoded).getString("at").split(":")
            NoticeIntervalRatioConfig(a.toInt(), b.toInt(), decoded)
        }.getOrElse {
            NoticeIntervalRatioConfig(50, 50, "50:50")
        }
    }

    // Remote value for the key, or the fallback when it is missing, empty or cannot be read
    fun fetchRemoteString(param: String, fallback: String): String =
        runCatching {
            FirebaseRemoteConfig.getInstance().getString(param)
        }.getOrElse { fallback }.ifEmpty { fallback }

    // Fetches the remote values (at most every 3 hours) and makes them the ones read above
    fun fetchAndActivate(): Task<Boolean> {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().also { AnalyticsAction(15)(it) }.build())
        return remoteConfig.fetchAndActivate()
    }

    // The names other files call the members above by
    val scope get() = appScope
    fun getString(param: String, fallback: String): String = fetchRemoteString(param, fallback)
    fun getInstance(): AdConfig = getAdConfig()

    /**
     * The JVM name avoids a clash with the getNoticeConfig() function, which the default getter
     * name would duplicate, and each read parses the remote value again.
     */
    @get:JvmName("noticeConfig")
    val noticeConfig: ChannelConfig get() = getNoticeConfig()

    /**
     * Known keys map to fixed codes, such as "gest" to "333", and any other key, including the
     * "777" default, is returned unchanged.
     */
    fun mapKeyCode(key: String): String {
        return mapOf(
            "twat" to "222",
            "gest" to "333",
            "orcv" to "444",
            "toefo" to "555",
            "nefi" to "666",
            "sesa" to "777",
            "onef" to "111",
        )[key] ?: key
    }
}
