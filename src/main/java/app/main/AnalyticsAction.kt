/*
 * Turns an integer action code into one step, most of them logging an analytics event on a
 * UseCaseScope, so one function type can stand for many events. invoke switches on action: the
 * logging codes cast the argument to UseCaseScope, and the others check an HTTP status, inflate a
 * view, set a Remote Config fetch interval or return the argument. The lifecycle callbacks,
 * StartupTask and StoragePermissionCheck build instances by code and hand them to useCase, and the
 * companion gives names to the codes that screens post.
 */
package app.main

import analytics.logAppEvent
import analytics.logEvent
import android.content.Context
import android.view.LayoutInflater
import app.loading.ReadManageTracker
import app.settings.AppPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import http.HttpResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import pdf.tasks.UseCaseScope
import ppsa.vee.reamadgea.tool.usecase.model.DomainData

/**
 * action picks the branch of invoke, and any code outside 0 to 28 falls to else and returns Unit.
 */
class AnalyticsAction(val action: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (action) {
        // Branches that start with a cast to UseCaseScope throw when given any other argument, so
        // callers must pass the scope itself.
        0 -> { p1 as UseCaseScope; p1.logEvent("readmanage_houtai") }
        1 -> {
            p1 as UseCaseScope
            // Queues a Session record instead of logging an event, and AppLifecycleCallbacks sends
            // this code at most once per 30 seconds of resumes.
            p1.domainDataList.add(
                DomainData(
                    "Session",
                    p1.buildParams("origin", LinkedHashMap<String, Any>()), null, DomainData.T_FLAG
                )
            )
            Unit
        }
        2 -> { p1 as UseCaseScope; p1.logAppEvent("session_start") }
        3 -> { p1 as UseCaseScope; p1.addEvent("readmanage_tzkq", mapOf("readmanage" to "2"), true) }
        4 -> { p1 as UseCaseScope; p1.addEvent("readmanage_sqcg", mapOf("readmanage" to "3"), true) }
        // True only for an HttpResponse whose code lies in 200..299, so 204 gives true, while 304
        // or a null argument gives false.
        5 -> p1 is HttpResponse && p1.code in 200..299
        6 -> { p1 as UseCaseScope; p1.logAppEvent("first_open") }
        7 -> LayoutInflater.from(p1 as Context).inflate(2131427384, null)
        8 -> LayoutInflater.from(p1 as Context).inflate(2131427384, null)
        9 -> Unit
        10 -> p1
        11 -> Unit
        12 -> Unit
        13 -> Unit
        14 -> Unit
        15 -> {
            p1 as FirebaseRemoteConfigSettings.Builder
            // Remote Config reuses fetched values for 10800 seconds, that is three hours, before
            // it fetches again.
            p1.setMinimumFetchIntervalInSeconds(10800L)
            Unit
        }
        // The value is the stored last timer notice index plus one, so a stored index of 0 is
        // logged as "1".
        16 -> { p1 as UseCaseScope; p1.logEvent("readmanage_dyje", mapOf("readmanage" to (AppPrefs.getLastTimerNoticeIndex() + 1L).toString())) }
        17 -> { p1 as UseCaseScope; p1.logEvent("readmanage_tzdy", mapOf("readmanage" to (AppPrefs.getLastTimerNoticeIndex() + 1L).toString(), "readmanagesj" to "1")) }
        18 -> {
            p1 as UseCaseScope
            // "111" to "666" map to the digits 1 to 6, and any other version maps to 7.
            val p = when(AppPrefs.getRefVersion()){
                "111" -> "1"
                "222" -> "2"
                "333" -> "3"
                "444" -> "4"
                "555" -> "5"
                "666" -> "6"
                else -> "7"
            }
            p1.logEvent("readmanage_pd", mapOf("readmanage" to p))
            // A second event splits the versions: the first five go to readmanage_bx with the same
            // digit, "666" goes to readmanage_by with "1", and any other goes to readmanage_by
            // with "2", so "777" logs pd 7 and then by 2.
            if(AppPrefs.getRefVersion() in listOf("111", "222", "333", "444", "555")){
                val b = when(AppPrefs.getRefVersion()){
                    "111" -> "1"
                    "222" -> "2"
                    "333" -> "3"
                    "444" -> "4"
                    else -> "5"
                }
                p1.logEvent("readmanage_bx", mapOf("readmanage" to b))
            } else {
                p1.logEvent("readmanage_by", mapOf("readmanage" to if (AppPrefs.getRefVersion() != "666") "2" else "1"))
            }
        }
        19 -> { p1 as UseCaseScope; p1.logEvent("readmanage_bj") }
        20 -> { p1 as UseCaseScope; p1.logEvent("readmanage_czzs") }
        // as? returns null instead of throwing when the argument is not a dispatcher of that type.
        21 -> p1 as? CoroutineDispatcher
        22 -> p1 as? ExecutorCoroutineDispatcher
        23 -> p1
        24 -> { p1 as UseCaseScope; p1.logEvent("readmanage_tzzs", mapOf("readmanage" to "2")) }
        // Besides the home's allow event, this also queues readmanage_tzkq with "1", the same
        // value the loading lambda below sends.
        25 -> { p1 as UseCaseScope; p1.logEvent("readmanage_tzty", mapOf("readmanage" to "2")); p1.addEvent("readmanage_tzkq", mapOf("readmanage" to "1"), true) }
        26 -> { p1 as UseCaseScope; p1.logEvent("readmanage_tzjj", mapOf("readmanage" to "2")) }
        // Codes 27 and 28 log the same event with readmanage 9 and differ only in readmanageA.
        27 -> { p1 as UseCaseScope; p1.logEvent("readmanage_an", mapOf("readmanage" to "9", "readmanageA" to "2")) }
        28 -> { p1 as UseCaseScope; p1.logEvent("readmanage_an", mapOf("readmanage" to "9", "readmanageA" to "1")) }
        else -> Unit
    }

    /** The events that screens post by name; the loading screen sends "1" where the home sends "2". */
    companion object {
        val StartSystemNotificationPermissionForRequest = AnalyticsAction(24)
        val LoadingAllowSystemNotification: (UseCaseScope) -> Unit = {
            it.logEvent("readmanage_tzty", mapOf("readmanage" to "1"))
            it.addEvent("readmanage_tzkq", mapOf("readmanage" to "1"), true)
        }
        val LoadingDenySystemNotification: (UseCaseScope) -> Unit = { it.logEvent("readmanage_tzjj", mapOf("readmanage" to "1")) }
        val LoadingStartShow = AnalyticsAction(19)
        val StartLanguage = AnalyticsAction(20)
        val NotificationOfTimerShown = AnalyticsAction(16)
        val NotificationOfLockScreenShown = AnalyticsAction(17)

        fun LoadingShowTime(ms: Long) = ReadManageTracker(ms, 0)
    }
}
