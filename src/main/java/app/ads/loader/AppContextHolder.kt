/*
 * Holds the application context; context and get both return it, and both throw until application
 * has been assigned.
 */
package app.ads.loader

import android.content.Context

/** The application context, set by BasicMain.onCreate, for code that has no Context of its own. */
object AppContextHolder {
    lateinit var application: Context

    fun context(): Context = application

    fun get(): Context = application
}
