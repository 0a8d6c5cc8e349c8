/*
 * Holds two integer ratios and the text they were parsed from.
 */
package app.config

data class NoticeIntervalRatioConfig(
    val aRatio: Int,
    val bRatio: Int,
    val json: String
)
