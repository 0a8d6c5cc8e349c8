/*
 * getMode ignores its context and returns app.mode.ModeSource's current mode.
 */
package mode

import android.content.Context

/** The A/B mode source under this package's name: the install's group (app.mode.ModeSource). */
object ModeSource {
    fun getMode(context: Context): Any = app.mode.ModeSource.currentMode()
}
