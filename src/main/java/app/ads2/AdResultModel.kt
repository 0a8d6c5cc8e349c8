/*
 * Holds one loaded ad and four callbacks that can be set, each a no-op until it is replaced.
 */
package app.ads2

/**
 * A loaded ad ([data]: AppOpenAd, InterstitialAd or NativeAd) and the callbacks that the show
 * wires to it: shown, paid (gets the UacData), clicked and dismissed.
 */
class AdResultModel(val data: Any?) : AdClickCallback {
    var onLoadCallback: (Any?) -> Unit = {}
    var onShowCallback: (Any) -> Any? = {}
    var onClickCallback: (Any?) -> Unit = {}
    var onDismissCallback: (Any?) -> Unit = {}

    /** Nothing waits on a click here: the click was counted and reported by the caller. */
    fun processPendingActions() {}

    /**
     * A click through AdClickCallback goes to processPendingActions, which does nothing.
     */
    override fun onClick() = processPendingActions()
}
