// Stand-in for an obfuscated Mobile Ads SDK event (not rebuilt here): a failure message and code.
package com.google.android.gms.internal.ads

class sz(val message: String?, val code: Int)
