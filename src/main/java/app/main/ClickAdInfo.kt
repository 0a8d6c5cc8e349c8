/*
 * Pairs an ad function entry with the time it was clicked.
 */
package app.main

import app.ads.FunctionEntry

data class ClickAdInfo(
    val adFunc: FunctionEntry,
    val clickTime: Long
)
