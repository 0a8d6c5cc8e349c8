package ads

/** The ad behind the loading dialog of an action (delete, scan) is the action interstitial. */
typealias LoadingDialogAdFunc = app.ads.ClickLanInFunc
