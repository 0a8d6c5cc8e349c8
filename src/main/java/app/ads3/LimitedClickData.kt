/*
 * Immutable descriptor for one limited click event across analytics channels.
 */
package app.ads3

data class LimitedClickData(
    val limitedValue: Int,
    val facebookType: String,
    val facebookId: String,
    val facebookEvent: String,
    val tbaEvent: String
)
