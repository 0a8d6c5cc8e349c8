/*
 * An empty list gives "", and null items appear as "null".
 */
package util

/** Joins the items of a list into one string with a separator. */
object ListJoiner {
    fun join(separator: String, items: List<*>): String? = items.joinToString(separator)
}
