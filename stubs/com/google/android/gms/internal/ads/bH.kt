// Stand-in for the ML Kit document scanner's GmsDocumentScannerOptions.Builder under its
// obfuscated name (Play services can't be had here): a gallery import allowed, b page limit,
// c result formats (101 JPEG, 102 PDF).
package com.google.android.gms.internal.ads

class bH {
    @JvmField var a = false
    @JvmField var b = 0
    @JvmField var c = IntArray(0)
}
