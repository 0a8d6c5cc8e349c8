/*
 * Marks a Set as read-only with a covariant element type and adds no members.
 */
package app.collection

interface ReadOnlySet<out T> : Set<T>
