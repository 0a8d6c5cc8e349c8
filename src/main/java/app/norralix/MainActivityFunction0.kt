/*
 * Supplies a value from MainActivity by selector: type 0 returns the stored AdRequestRecord, and
 * any other type runs continueStartup and returns Unit.
 */
package app.norralix

import ppsa.vee.reamadgea.ui.home.MainActivity

class MainActivityFunction0(val activity: MainActivity, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.requestBillingPermission
            else -> {
                MainActivity.continueStartup(activity)
                Unit
            }
        }
    }
}
