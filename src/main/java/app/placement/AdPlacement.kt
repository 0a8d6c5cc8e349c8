/*
 * Pairs an ad's scene code with a flag; name just returns the code.
 */
package app.placement

/** Where an ad is shown: its scene code ("3" open a file, "5" back, ...) sent with the ad events. */
data class AdPlacement(
    val type: String,
    val flag: Boolean
) {
    val name: String get() = type
}
