package scanner

/** The document scanner's result, as the home screen reads it from the scanner screen's result intent. */
typealias ScanResult = com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
