package app.adhandler

import admodel.AdHandlerModel
import placement.AdPlacement

import androidx.lifecycle.x_2

import com.google.android.gms.ads.nativead.NativeAd

/**
 * For native ad
 */
data class AdHandlerModelNative(
    val setNativeObj: (NativeAd?) -> Unit,
    val getNativeObj: () -> NativeAd?,
    val lifecycle: x_2,
    val scene: AdPlacement,
    val isForceLoadWhenHasCache: Boolean,
    val onClickAd: () -> Unit,
) : AdHandlerModel()
