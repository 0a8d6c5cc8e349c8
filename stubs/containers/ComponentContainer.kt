// Stand-in for Firebase's ComponentContainer (Firebase can't be had here): hands out the component
// registered for a qualified type.
package containers

import components.Qualified

interface ComponentContainer {
    fun <T> get(type: Qualified<T>): T?
}
