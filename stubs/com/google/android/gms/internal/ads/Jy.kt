// Stand-in for an obfuscated Mobile Ads SDK interface (not rebuilt here): a_4() gives the wrapped
// result of an ad load.
package com.google.android.gms.internal.ads

import app.wrapper.ObjectWrapper

interface Jy {
    fun a_4(): ObjectWrapper
}
