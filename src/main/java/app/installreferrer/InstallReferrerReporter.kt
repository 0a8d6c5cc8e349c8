/*
 * Builds an "Install" event from the Play referrer details, the device build and WebView user
 * agent, and this app's first-install and last-update times, then adds it to the event bus. The
 * key/value map is both encoded into one JSON string property and kept raw on the DomainData
 * record.
 */
package app.installreferrer

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebSettings
import apicompat.ApiFlags
import app.ads.loader.ParamEncoder
import attribution.ConsentChecker
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.internal.measurement.H0_2
import dispatch.EventBus
import com.google.gson.JsonObject
import ppsa.vee.reamadgea.tool.usecase.model.DomainData

object InstallReferrerReporter {

    suspend fun sendInstallEvent(context: Context, referrerDetails: ReferrerDetails) {

        // The consent result only selects which of two marker strings is sent.
        val isPlayInstall = ConsentChecker.hasConsent(
            context = context,
        )

        EventBus.useCase {
            // The four referrer values are timestamps in seconds, two from the client and two from
            // the server, as ReferrerDetails defines them.
            val pairs = mapOf(
                "pliny" to H0_2.h("build/", Build.ID),
                "elope" to WebSettings.getDefaultUserAgent(context),
                "emporium" to if (isPlayInstall) "bristle" else "francium",
                "conjoin" to referrerDetails.referrerClickTimestampSeconds,
                "cinerama" to referrerDetails.installBeginTimestampSeconds,
                "search" to referrerDetails.referrerClickTimestampServerSeconds,
                "lila" to referrerDetails.installBeginTimestampServerSeconds,
                "edison" to (
                    if (Build.VERSION.SDK_INT >= 33) {
                        // API 33 and up needs the PackageInfoFlags overload, supplied by ApiFlags;
                        // older levels use the deprecated int-flags overload.
                        context.packageManager.getPackageInfo(
                            /* packageName = */ context.packageName,
                            /* flags = */ ApiFlags.packageInfoFlags()
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        context.packageManager.getPackageInfo(
                            /* packageName = */ context.packageName,
                            /* flags = */ PackageManager.GET_META_DATA
                        )
                    }).firstInstallTime,
                "wow" to (
                    if (Build.VERSION.SDK_INT >= 33) {
                        // The package lookup is repeated here to read lastUpdateTime.
                        context.packageManager.getPackageInfo(
                            /* packageName = */ context.packageName,
                            /* flags = */ ApiFlags.packageInfoFlags()
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        context.packageManager.getPackageInfo(
                            /* packageName = */ context.packageName,
                            /* flags = */ PackageManager.GET_META_DATA
                        )
                    }).lastUpdateTime
            )

            val pli = JsonObject()
            // ParamEncoder turns the whole map into the single value under this property.
            pli.addProperty("praecox", ParamEncoder.encode(pairs))

            events.add(DomainData("Install", pli, pairs, 1))
        }
    }
}
