/*
 * Requires implementers to expose a ComponentActivity through activity.
 */
package app.activity

import androidx.activity.ComponentActivity

/** A fragment host that hands out its activity, whose result registry the fragment uses. */
interface ResultRegistryOwner {
    val activity: ComponentActivity
}
