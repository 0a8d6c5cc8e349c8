/*
 * Tracks activities across the app: it keeps BasicMain.activities in step with create and destroy,
 * counts started activities in the shared BasicMain.activityCounter, and sends AnalyticsAction
 * codes through useCase. When a stop brings the count to zero, the background event, code 0, is
 * sent. When a start brings it to one, the loading screen opens unless the storage flow or
 * skipNextSplash holds it back. A resume sends a session record at most once per 30 seconds, timed
 * by a mark kept in AppPrefs.
 */
package app.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.ads.loader.AdManager
import app.settings.AppPrefs
import ppsa.vee.reamadgea.basic.BasicMain
import ppsa.vee.reamadgea.ui.load.LoadActivity
import ppsa.vee.reamadgea.ui.storage.StoragePopupActivity
import usecase.useCase

class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityStopped(activity: Activity) {
        val counter = BasicMain.activityCounter
        counter.startedCount--
        if (activity !is EdgeToEdgeActivity && activity.localClassName != "com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity") {
            activity.finishAfterTransition()
        }
        if (counter.startedCount == 0) {
            useCase(AnalyticsAction(0))
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        BasicMain.activities.remove(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        BasicMain.activities.add(activity)
        useCase(AnalyticsAction(2))

    }

    override fun onActivityStarted(activity: Activity) {
        val counter = BasicMain.activityCounter
        counter.startedCount++
        if(counter.startedCount % 999999 == 1) {
            if (activity !is LoadActivity && !counter.pausedByStorage && !counter.skipNextSplash) {
                val intent = Intent(activity, LoadActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
        // skipNextSplash covers a single start and is cleared on every start, whether it was used
        // or not.
        counter.skipNextSplash = false

        // Starting any edge-to-edge screen other than the storage popup ends the storage pause.
        if(activity !is StoragePopupActivity && activity is EdgeToEdgeActivity) {
            counter.pausedByStorage = false
        }

        if (activity is EdgeToEdgeActivity){
            // A failure in ad preloading is caught, so it cannot break the activity start.
            runCatching {
                AdManager.getInstance().preload()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val currentTimeMillis = System.currentTimeMillis()
        // A resume 20 s after the stored mark sends nothing, while one 31 s after it sends a
        // session record and moves the mark to now.
        if((currentTimeMillis - AppPrefs.getRefStore().getLong("last_se_t")) > 30 * 1000){
            useCase(AnalyticsAction(1))
            AppPrefs.getRefStore().putLong(currentTimeMillis,"last_se_t")
        }
    }
}
