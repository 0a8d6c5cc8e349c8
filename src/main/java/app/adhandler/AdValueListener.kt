/*
 * Turns a paid-event report into a UacData record and hands it to onShowCallback of the request
 * record's result model, if both are set. The variant decides how data is read: a nonzero variant
 * casts it to ea and uses format "i", and zero casts it to b6_2 and uses format "o". If fetching
 * the response info throws RemoteException, the error is logged and null response info is passed
 * on.
 */
package app.adhandler

import app.ads.FunctionEntry
import app.ads2.AdRequestRecord
import app.ads3.UacData

import advalue.AdValue

import android.os.RemoteException

import com.google.android.gms.internal.ads.b6_2
import com.google.android.gms.internal.ads.ea

import adsdk.PaidEventListener
import adsdk.ResponseDetails

import adlog.AdsLogger

class AdValueListener(
    private val data: Any,
    private val adFunc: FunctionEntry,
    private val result: AdRequestRecord,
    private val variant: Int
) : PaidEventListener {

    override fun onPaidEvent(
        adValue: AdValue
    ) {
        if (variant != 0) {
            // If data is not the type this variant expects, the cast throws ClassCastException
            // before any callback runs.
            val adMob = data as ea
            val AdId = adMob.d
            val AdFormat = "i"
            val adResponseInfo = try {
                adMob.c?.getResponseInfo()
            } catch (ie: RemoteException) {
                AdsLogger.warn("#007 Could not call remote method.", ie)
                null
            }
            // When adSourceName gives null, an empty string is stored, so UacData always gets a
            // non-null source.
            val AdSource = ResponseDetails(adResponseInfo).adSourceName() ?: ""
            val replyObj = UacData(adValue, AdId, adFunc, AdFormat, AdSource)

            result.resultModel?.onShowCallback?.invoke(replyObj)
        } else {
            val adMob = data as b6_2
            val AdId = adMob.b
            val AdFormat = "o"
            val adResponseInfo = try {
                adMob.a.b()
            } catch (ie: RemoteException) {
                AdsLogger.warn("#007 Could not call remote method.", ie)
                null
            }
            val AdSource = ResponseDetails(adResponseInfo).adSourceName() ?: ""
            val replyObj = UacData(adValue, AdId, adFunc, AdFormat, AdSource)

            result.resultModel?.onShowCallback?.invoke(replyObj)
        }
    }
}
