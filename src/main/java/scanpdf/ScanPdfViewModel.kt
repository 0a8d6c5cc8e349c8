package scanpdf

/** The documents screen's view model is the home's. */
typealias ScanPdfViewModel = app.norralix.StoragePermissionViewModel
