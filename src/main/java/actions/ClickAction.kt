/*
 * Wraps a function as a click handler that returns nothing; kind is only stored.
 */
package actions

/** The remembered click of the row menu: runs [action], whatever it returns. */
class ClickAction(private val action: () -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
