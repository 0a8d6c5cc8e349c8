// Stand-in for the ML Kit document scanner client (GmsDocumentScannerImpl) and its callbacks
// binder, under made-up names (Play services can't be had here). Its usage log goes to logcat
// instead of Google's logging service.
package app.scanner.client

import android.os.Binder
import android.os.IInterface
import android.os.SystemClock
import android.util.Log
import app.ads.loader.ScanErrorCode
import app.ads.loader.ScanEvent
import app.ads.logging.LogEvent
import app.scanner.modules.ScannerFeatures
import app.scanner.options.ScannerOptions

class ScannerClient(val options: ScannerOptions) {
    /** The options as the usage log reports them. */
    val eventConfig: Map<String, Any> = mapOf(
        "galleryImportAllowed" to options.galleryImportAllowed,
        "pageLimit" to options.pageLimit,
        "resultFormats" to options.resultFormats.toList()
    )
    val eventLogger = ScanEventLogger()
    val features = arrayOf(ScannerFeatures.DOCUMENT_SCANNER)

    /** Logs a failed start with the time since [startElapsed]. */
    fun logError(code: ScanErrorCode, startElapsed: Long, startMillis: Long) {
        Log.w(TAG, "$code after ${SystemClock.elapsedRealtime() - startElapsed} ms (started at $startMillis)")
    }

    class ScanEventLogger {
        fun log(event: LogEvent, type: ScanEvent) {
            Log.i(TAG, "$type ${event.request.eventType} ${event.request.settings?.payload?.i}")
        }
    }

    companion object {
        private const val TAG = "GmsDocumentScanner"
        /** The optional-module install is asked for once a process. */
        var moduleInstallRequested = false
        /** The request code of the next scan PendingIntent. */
        var requestCounter = 0
    }
}

/** The scanner screen's callbacks binder (IDocumentScannerCallbacks); it takes no call here. */
class ScanCallbacks : Binder(), IInterface {
    override fun asBinder() = this
}
