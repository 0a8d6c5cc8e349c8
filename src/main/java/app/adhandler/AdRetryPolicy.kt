/*
 * When invoked, always asks AdRequestHelper to load the HomeNFunc slot; kind is only stored.
 */
package app.adhandler

import app.ads.HomeNFunc
import app.ads.loader.AdRequestHelper

/** Click on the home native ad: that ad is used up, so a new one is loaded for the next show. */
class AdRetryPolicy(val kind: Int) : () -> Unit {
    override fun invoke() {
        AdRequestHelper.loadOrWait(HomeNFunc)
    }
}
