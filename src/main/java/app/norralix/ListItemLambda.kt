/*
 * Adapts an item callback to an index: invoke looks up items at that index and passes the element
 * to onItemClick.
 */
package app.norralix

import kotlin.jvm.internal.Lambda

class ListItemLambda(
    val onItemClick: (Any?) -> Any?,
    val items: List<*>,
    val kind: Int
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = onItemClick(
        items[(index as Number).toInt()]
    )
}
