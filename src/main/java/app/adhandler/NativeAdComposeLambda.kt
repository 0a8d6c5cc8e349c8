/*
 * Wraps a native ad and a modifier as a function of Composer and Int that draws the ad through
 * NativeAdComposables. A nonzero variant uses nativeAdStandard and zero uses nativeAdCard. The
 * file-level suppression allows the call to updateChangedFlags, which Compose keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adhandler

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

import com.google.android.gms.ads.nativead.NativeAd

import androidx.compose.ui.Modifier

import adcompose.NativeAdComposables

class NativeAdComposeLambda(
    private val nativeAd: NativeAd,
    private val modifier: Modifier,
    private val flags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Only the stored flags are passed on, with the lowest bit forced on before
     * updateChangedFlags: flags 0 gives 1, and flags 6 gives 7.
     */
    override fun invoke(p1: Composer, p2: Int) {
        if (variant != 0) {
            NativeAdComposables.nativeAdStandard(
                nativeAd,
                modifier,
                p1,
                updateChangedFlags(flags or 1)
            )
            return
        } else {
            NativeAdComposables.nativeAdCard(
                nativeAd,
                modifier,
                p1,
                updateChangedFlags(flags or 1)
            )
            return
        }
    }
}
