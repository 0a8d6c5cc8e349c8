// Stand-in for Google Mobile Ads (the ads SDK is not rebuilt): the request of an ad load.
package com.google.android.gms.ads

class AdRequest private constructor() {
    /**
     * The builder takes no options; the SDK's builder also sets keywords, a content URL and
     * extras.
     */
    class Builder {
        fun build() = AdRequest()
    }
}
