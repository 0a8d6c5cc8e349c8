/*
 * Declares a list interface whose edit operations each return an EditableList, so calls can be
 * chained, plus filterBy with an ElementFilter and snapshot returning a ListSnapshot.
 */
package app.collection

import app.collection.impl.ElementFilter
import app.collection.impl.ListSnapshot

interface EditableList<T> : ReadOnlyList<T> {
    operator fun set(index: Int, element: T): EditableList<T>
    fun filterBy(filter: ElementFilter<T>): EditableList<T>
    fun add(element: T): EditableList<T>
    fun add(index: Int, element: T): EditableList<T>
    fun addAll(elements: Collection<T>): EditableList<T>
    fun removeAt(index: Int): EditableList<T>
    fun snapshot(): ListSnapshot
}
