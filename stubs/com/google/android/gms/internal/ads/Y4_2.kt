// Stand-in for an obfuscated Mobile Ads SDK event (not rebuilt here): a load result of some kind.
package com.google.android.gms.internal.ads

class Y4_2(val kind: Int, val result: Any?)
