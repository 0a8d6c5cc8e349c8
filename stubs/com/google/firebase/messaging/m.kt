// Stand-in for Firebase Messaging's obfuscated client-event encoder (Firebase can't be had here):
// writes the event's fields as a JSON object.
package com.google.firebase.messaging

import app.messaging.ClientEvent
import java.io.IOException
import java.io.OutputStream
import org.json.JSONObject

class m private constructor() {
    @Throws(IOException::class)
    fun encode(event: ClientEvent, out: OutputStream) {
        val json = JSONObject().put("project_number", event.projectNumber)
            .put("message_id", event.messageId).put("event", event.event)
        out.write(json.toString().toByteArray())
    }

    companion object {
        @JvmField
        val a = m()
    }
}
