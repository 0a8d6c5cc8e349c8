/*
 * Turns a no-argument function into a one-argument callback: each kind calls target and drops its
 * result, and kind 0 first requires p1 to be an Int.
 */
package app.norralix

class ClickForwarder(
    val target: () -> Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                p1 as Int
                target.invoke()
            }
            1 -> {
                target.invoke()
            }
            2 -> {
                target.invoke()
            }
            else -> { target.invoke() }
        }
    }
}
