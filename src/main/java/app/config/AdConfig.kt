/*
 * Holds the parsed ad caps and switches as raw fields, with descriptive read-only aliases that
 * return them unchanged.
 */
package app.config

/**
 * Ad caps and switches parsed from the "funcA_8_" remote value. The readers use the names below
 * the constructor, each a view of one parsed field.
 */
data class AdConfig(
    val asCount: Int,
    val bsLoadings: Int,
    val alEnabled: Boolean,
    val adsShowOnFirstTime: Boolean,
    val adsShowOnLaunch: Boolean
) {
    // Daily caps on ad shows and ad clicks
    val maxShowCount: Int get() = asCount
    /**
     * maxClickCount reads bsLoadings, not a field named for clicks, so keep the two in step when
     * changing either.
     */
    val maxClickCount: Int get() = bsLoadings

    // Whether a native ad's call-to-action button is enabled
    val adViewsEnabled: Boolean get() = alEnabled

    // The interstitial after the first-run language choice, and the one on a launch with a pending tab
    val languageAdEnabled: Boolean get() = adsShowOnFirstTime
    /**
     * backAdEnabled maps to adsShowOnLaunch, and languageAdEnabled maps to adsShowOnFirstTime.
     */
    val backAdEnabled: Boolean get() = adsShowOnLaunch
}
