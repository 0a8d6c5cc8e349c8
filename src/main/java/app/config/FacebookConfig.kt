/*
 * Holds a Facebook id and token together as one value object.
 */
package app.config

data class FacebookConfig(
    val facebookId: String,
    val facebookToken: String
)
