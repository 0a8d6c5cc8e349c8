/*
 * Holds the tables that classify an install referrer string by case-insensitive substring match,
 * and stores the resulting channel code. Keys are tried in insertion order, so the first listed
 * key contained in the string wins. In saveChannel, an apps value containing Non-organic takes
 * precedence over the referrer text.
 */
package attribution

import app.main.ExceptionHandlerElement
import app.settings.AppPrefs

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object Ref {

    // Map raw referer string -> channel (saved as ref-v)
    val channelBySource = linkedMapOf(
        "facebook" to "111",
        "fb4a" to "111",
        "ig4a" to "111",
        "adjust" to "222",
        "livead" to "222",
        "gclid" to "333",
        "youtubeads" to "333",
        "not%20set" to "444",
        "not set" to "444",
        "tiktokglobal" to "555",
        "bytedanceglobal" to "555",
        "organic" to "666",
    )
    
    // Map raw referer string -> sourceType (reported as readmanage)
    val sourceIdMap = linkedMapOf(
        "facebook" to "1",
        "fb4a" to "2",
        "ig4a" to "3",
        "livead" to "4",
        "adjust" to "5",
        "gclid" to "6",
        "youtubeads" to "7",
        "not%20set" to "8",
        "not set" to "8",
        "tiktokglobal" to "9",
        "bytedanceglobal" to "10",
    )

    /**
     * Checked only when no sourceIdMap key matches the referrer; a hit yields "1".
     */
    val organicMap = linkedMapOf(
        "organic" to "1",
    )

    /**
     * Runs on the IO dispatcher under a SupervisorJob, so one failing child does not cancel its
     * siblings.
     */
    val scope = CoroutineScope(
        ExceptionHandlerElement(CoroutineExceptionHandler.Key) + Dispatchers.IO + SupervisorJob()
    )

    // Persist classified channel; "777" when nothing matches or classification fails
    fun saveChannel(referer: String?, apps: String?) {
        val channel = runCatching {
            when {
                apps != null && apps.contains("Non-organic") -> "111"
                referer != null -> {
                    // Example: "fb4a_campaign" contains "fb4a" and gives "111", a referrer holding
                    // "gclid" gives "333", and one with no listed key gives "777".
                    val found = channelBySource.entries.firstOrNull {
                        referer.contains(it.key, ignoreCase = true)
                    }?.value ?: "777"
                    if (found == "666" && apps == "Organic") "666" else found
                }
                else -> "777"
            }
        }.getOrDefault("777")
        
        AppPrefs.refStore.j("ref-v", channel)
    }
    
}
