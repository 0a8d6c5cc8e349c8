package app.adhandler

import admodel.AdHandlerModel

import android.app.Activity

import placement.AdPlacement

/**
 * For interstitial and open ad
 */
data class AdHandlerModelOpenOrInter(
    val activity: Activity,
    val scene: AdPlacement,
    val onClose: (Any?) -> Any?,
) : AdHandlerModel()
