/*
 * Finds the Activity behind a Context.
 */
package app.main

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The Activity a Context stands for, unwrapping ContextWrappers; null when there is none. */
object ContextUtils {
    /**
     * Recurses through baseContext until it reaches an Activity or a context that is not a
     * wrapper. For example, a ContextThemeWrapper around an Activity returns that Activity.
     */
    @JvmStatic
    fun getActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> getActivity(context.baseContext)
        else -> null
    }

    @JvmStatic
    fun findActivity(context: Context): Activity? = getActivity(context)
}
