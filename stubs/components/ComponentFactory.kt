// Stand-in for Firebase's ComponentFactory (Firebase can't be had here): builds a component from
// the container.
package components

import containers.ComponentContainer

fun interface ComponentFactory {
    fun create(container: ComponentContainer): Any?
}
