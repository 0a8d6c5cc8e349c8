/*
 * Holds one named boolean value, compared and copied as a data class.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
