// Stand-in for Firebase's ComponentRegistrar (Firebase can't be had here): an SDK's list of components.
package com.google.firebase.components

interface ComponentRegistrar {
    val components: List<*>
}
