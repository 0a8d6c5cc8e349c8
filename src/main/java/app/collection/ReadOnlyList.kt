/*
 * Marks a List as read-only with a covariant element type and adds no members.
 */
package app.collection

interface ReadOnlyList<out T> : List<T>
