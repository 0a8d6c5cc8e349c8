package attribution

import android.content.Context

import app.common.EventTracker
import app.common.ReferrerStateListener
import app.events.EventBus
import app.installreferrer.CleanupCallback
import app.installreferrer.InstallReferrerReporter
import app.main.ReferrerGa
import app.settings.AppPrefs

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails

import kotlin.text.w_2
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Returns at once when the stored referrer already holds a value. Worst case is 3 tries of 7 s plus a 2 s
 * delay after each, about 27 s.
 */
suspend fun fetchReferrer(context: Context) {
    //Skip if we already got refer
    if (AppPrefs.refStore.decodeString(w_2.u(2, w_2.v("GOREF-GOL".lowercase()))) != null) return

    //Report start
    EventBus.useCase(ReferrerGa.RefStart)

    //Start timer
    val started = System.currentTimeMillis()

    //Retry if we failed
    var ok: ReferrerDetails? = null

    // Counts failed tries only; a non-null result breaks out before the increment.
    var attempt = 0

    //Try to fetch referrer, at most 3 times
    while (attempt < 3) {

        //Try to fetch referrer
        val trial = try {
            // A timeout gives (false, null) and counts as a failed try.
            withTimeoutOrNull(7.seconds) {
                //Call to take back the result
                val delegate = DelayedReferrer(started)

                //Fetch!
                suspendCancellableCoroutine<Pair<Boolean, ReferrerDetails?>> {
                    //Callback holder
                    val client = InstallReferrerClient.newBuilder(context).build()

                    //Clean up if we exit the routine
                    val callback = CleanupCallback(0, client)
                    // Registered before connecting, so a cancellation, including the 7-second
                    // timeout, reaches the callback.
                    it.invokeOnCancellation(callback)

                    //Try to connect to the client
                    runCatching { client.startConnection(
                        ReferrerStateListener(client, delegate, it)
                    ) }
                }

            } ?: (false to null)

        } catch (e: Exception) {
            // Any other exception is also a failed try and leads to a retry.
            e.printStackTrace()
            //Not working means failed
            false to null
        }

        //Check and record result
        val (dead, probe) = trial; if (dead) ok = probe

        //Skip retry if working
        if (ok != null) break

        //We need to retry :>
        attempt++
        delay(2.seconds)
    }

    // With no result after 3 tries, nothing is saved or reported, not even RefEnd.
    val probe = ok ?: return

    //Read the install referrer string
    val str = probe.installReferrer ?: ""

    // Report the install referrer details
    InstallReferrerReporter.sendInstallEvent(context, probe)

    //Save it
    AppPrefs.refStore.j(w_2.u(2, w_2.v("GOREF-GOL".lowercase())), str)

    // Save channel
    Ref.saveChannel(str, AppPrefs.refStore.decodeString("ref-apps"))

    //Start to scan field with keys
    var type = "3"

    // Case-insensitive substring match, and the first key in insertion order wins. "fb4a&gclid=x"
    // gives "2", not "6".
    val hit = Ref.sourceIdMap.entries.firstOrNull { hit ->
        str.contains(other = hit.key, ignoreCase = true)
    }

    // Main-map hits are tracked as readmanage_bl, and everything else as readmanage_bm.
    if (hit != null) {
        type = hit.value
        EventBus.useCase { EventTracker.track(this, "readmanage_bl", mapOf("readmanage" to type)) }
    } else {
        // Check organic if not found in main map
        val organicHit = Ref.organicMap.entries.firstOrNull { hit ->
            str.contains(other = hit.key, ignoreCase = true)
        }

        type = organicHit?.value ?: type // fallback to 3 if not found

        EventBus.useCase { EventTracker.track(this, "readmanage_bm", mapOf("readmanage" to type)) }
    }

    //OK the referrer is working
    EventBus.useCase(ReferrerGa.RefEnd)
}
