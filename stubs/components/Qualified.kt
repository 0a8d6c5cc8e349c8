// Stand-in for Firebase's Qualified (Firebase can't be had here): a component type under a
// qualifier annotation.
package components

class Qualified<T>(val qualifier: Class<out Annotation>, val type: Class<T>) {
    override fun equals(other: Any?): Boolean =
        other is Qualified<*> && other.qualifier == qualifier && other.type == type

    override fun hashCode(): Int = qualifier.hashCode() * 31 + type.hashCode()

    override fun toString(): String = "@${qualifier.name} ${type.name}"
}
