package scan

/** The documents screen's view model, the first slot of its restart lambda. */
typealias ScanPdfKey = scanpdf.ScanPdfViewModel
