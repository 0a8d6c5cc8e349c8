/*
 * Holds three integer ratios and the text they were parsed from.
 */
package app.config

data class LanguageRatioConfig(
    val aRatio: Int,
    val bRatio: Int,
    val cRatio: Int,
    val json: String
)
