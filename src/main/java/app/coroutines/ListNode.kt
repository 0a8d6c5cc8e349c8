/*
 * Node of a doubly linked list that removes itself from the list.
 */
package app.coroutines

/** A node of a doubly linked list of segments; [remove] joins its neighbours past it. */
abstract class ListNode(var prev: ListNode?) {
    var next: ListNode? = null

    abstract val isRemoved: Boolean

    /**
     * The neighbours are joined past this node, but its own prev and next stay set, so it still
     * points at its old neighbours.
     */
    fun remove() {
        val before = prev
        val after = next
        before?.next = after
        after?.prev = before
    }
}
