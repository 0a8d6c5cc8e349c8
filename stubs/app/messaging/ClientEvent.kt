// Stand-in for Firebase Messaging's client event (a delivery metric for Google's servers) under a
// made-up name.
package app.messaging

class ClientEvent(val projectNumber: Long, val messageId: String, val event: String)
