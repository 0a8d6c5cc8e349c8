/*
 * Shows a native ad through an AndroidView. The view is created by AnalyticsAction(7 + variant)
 * from the view's Context and filled by NativeAdViewInflater. The card uses variant 0 and the
 * standard layout uses variant 1.
 */
package adcompose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.adhandler.NativeAdViewInflater
import app.compose.invokeComposable
import app.main.AnalyticsAction
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A native ad drawn by its view layout: the ad container (AnalyticsAction 7/8) filled by
 * NativeAdViewInflater, as a card (layout_nativead_card) or standard (layout_nativead).
 * Called in compiled form, with the composer and changed flags.
 */
object NativeAdComposables {
    /**
     * Both entry points pass their changed flags straight to invokeComposable.
     */
    fun nativeAdCard(nativeAd: NativeAd, modifier: Modifier, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) { NativeAdBox(nativeAd, modifier, 0) }

    fun nativeAdStandard(nativeAd: NativeAd, modifier: Modifier, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) { NativeAdBox(nativeAd, modifier, 1) }
}

@Composable
internal fun NativeAdBox(nativeAd: NativeAd, modifier: Modifier, variant: Int) {
    // factory builds the view once for the AndroidView, while update applies the inflater for this
    // ad to that view; for example, variant 1 asks AnalyticsAction for 8.
    AndroidView(
        factory = { AnalyticsAction(7 + variant)(it) as View },
        modifier = modifier,
        update = NativeAdViewInflater(nativeAd, variant)
    )
}
