// Stand-in for the ML Kit document scanner's GmsDocumentScannerOptions, under a made-up name (Play
// services can't be had here): what the scanner screen allows and returns, from its builder.
package app.scanner.options

import com.google.android.gms.internal.ads.bH

class ScannerOptions(builder: bH) {
    val galleryImportAllowed = builder.a
    val pageLimit = builder.b
    val resultFormats: IntArray = builder.c
}
