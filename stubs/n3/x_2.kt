// Stand-in for the Facebook SDK's GraphRequest.ParcelableResourceWithMimeType under its obfuscated
// name (the SDK can't be had here): a file descriptor or content Uri to upload, with its MIME type.
package n3

import android.os.Parcel
import android.os.Parcelable

class x_2 private constructor(val resource: Parcelable, val mimeType: String?) : Parcelable {
    /**
     * mimeType is always null; the Facebook SDK's constructors take one.
     */
    constructor(resource: android.os.ParcelFileDescriptor) : this(resource, null)

    constructor(resource: android.net.Uri) : this(resource, null)

    override fun describeContents(): Int = Parcelable.CONTENTS_FILE_DESCRIPTOR

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mimeType)
        out.writeParcelable(resource, flags)
    }
}
