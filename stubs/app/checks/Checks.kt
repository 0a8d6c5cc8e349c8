// Stand-in for Play services' Preconditions, under a made-up name (Play services can't be had here).
package app.checks

object Checks {
    fun checkArgument(message: String, condition: Boolean) = require(condition) { message }
}
