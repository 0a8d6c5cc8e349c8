// Stand-in for Firebase's ComponentContainer under a made-up name: the components registered for
// each type.
package app.container

import app.components.QualifiedType

class ComponentContext(private val components: Map<QualifiedType, Set<Any>>) {
    fun setOf(type: QualifiedType): Set<Any> = components[type].orEmpty()
}
