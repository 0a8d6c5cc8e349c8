// Stand-in for Firebase common's event handler and event under made-up names.
package app.events

fun interface EventHandler {
    fun handle(event: EventPayload)
}

class EventPayload(val type: Class<*>, val payload: Any)
