package app.adhandler

import admodel.AdHandlerModel
import app.ads2.AdRequestRecord
import placement.AdPlacement

import androidx.lifecycle.x_2

import com.google.android.gms.ads.nativead.NativeAd

/**
 * For native ad
 * onResult gets the loaded record; setNativeObj is called when there is none.
 */
data class AdHandlerModelNative(
    val onResult: (AdRequestRecord) -> Unit,
    val setNativeObj: () -> Any?,
    val lifecycle: x_2,
    val scene: AdPlacement,
    val isForceLoadWhenHasCache: Boolean,
    val onClickAd: () -> Unit,
) : AdHandlerModel()
