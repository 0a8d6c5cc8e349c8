/*
 * Forwards an argument check, with the argument's name, to Checks.requireNotEmpty.
 */
package app.request.logging

import app.sdk.internal.Checks

// Bridge: the Facebook SDK's argument check under this package's made-up name
object DebugLog {
    fun checkNotEmpty(arg: String?, name: String) = Checks.requireNotEmpty(arg, name)
}
