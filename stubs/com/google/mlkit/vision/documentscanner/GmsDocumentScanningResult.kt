// Stand-in for the ML Kit document scanner's result (the scanner needs a camera and Play services,
// which can't be had here): the scanned PDF, its file uri and page count. The scanner screen hands
// it back under the extra "extra_scanning_result".
package com.google.mlkit.vision.documentscanner

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Only the PDF is kept; ML Kit's result also gives the scanned pages' images through getPages.
 */
class GmsDocumentScanningResult(val pdf: Pdf?) : Parcelable {
    class Pdf(val uri: Uri, val pageCount: Int)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(pdf?.uri, flags)
        dest.writeInt(pdf?.pageCount ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GmsDocumentScanningResult> {
            override fun createFromParcel(source: Parcel): GmsDocumentScanningResult {
                @Suppress("DEPRECATION")
                val uri = source.readParcelable<Uri>(Uri::class.java.classLoader)
                val pageCount = source.readInt()
                return GmsDocumentScanningResult(uri?.let { Pdf(it, pageCount) })
            }

            override fun newArray(size: Int) = arrayOfNulls<GmsDocumentScanningResult>(size)
        }

        /** The result in a scanner screen's result intent, or null. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromActivityResultIntent(intent: Intent?): GmsDocumentScanningResult? =
            intent?.getParcelableExtra("extra_scanning_result")
    }
}
