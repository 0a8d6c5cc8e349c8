package ads

/** The interstitial before a scan is the action interstitial (placement "3"). */
typealias ScanPdfAdFunc = app.ads.ClickLanInFunc
