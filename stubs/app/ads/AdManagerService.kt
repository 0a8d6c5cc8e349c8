// Stand-in for an internal ad-manager service of the Mobile Ads SDK (not rebuilt here): a load
// completes at once with a wrapper of the requested format, so the code that waits on it runs.
package app.ads

import android.content.Context
import android.os.Bundle
import app.wrapper.ObjectWrapper
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class AdManagerService(val context: Context) {
    class Load(val future: Future<Any?>)

    fun loadAd(
        context: Context,
        adUnit: Any?,
        format: String,
        request: Any?,
        listener: Any?,
        version: Int,
        options: Any?,
        extras: Bundle,
        callback: Any?,
    ): Load = Load(CompletableFuture.completedFuture(ObjectWrapper(format)))
}
