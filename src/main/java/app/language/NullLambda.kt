/*
 * Function of one argument that ignores it and always returns null.
 */
package app.language

object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
