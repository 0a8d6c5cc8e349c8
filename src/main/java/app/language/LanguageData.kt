/*
 * Holds one language choice: its icon number, display title and locale code.
 */
package app.language

data class LanguageData(
    val icon: Int,
    val title: String,
    @JvmField val localeCode: String
)
