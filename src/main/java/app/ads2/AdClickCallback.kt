/*
 * Declares a single click hook with no arguments, which AdResultModel implements.
 */
package app.ads2

/** Told when the user clicks a shown ad. */
interface AdClickCallback {
    fun onClick()
}
