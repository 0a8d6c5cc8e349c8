// Stand-in for Firebase's component plumbing under made-up names (Firebase can't be had here): the
// factory of a component, what reads a registrar's components, and the key of a component type.
package app.components

import app.container.ComponentContext
import com.google.firebase.components.ComponentRegistrar

fun interface ComponentCreator {
    fun create(container: ComponentContext): Any?
}

fun interface RegistrarProcessor {
    fun process(registrar: ComponentRegistrar): List<*>
}

class QualifiedType private constructor(val type: Class<*>) {
    override fun equals(other: Any?) = other is QualifiedType && other.type == type
    override fun hashCode() = type.hashCode()

    companion object {
        @JvmStatic
        fun of(type: Class<*>) = QualifiedType(type)
    }
}
