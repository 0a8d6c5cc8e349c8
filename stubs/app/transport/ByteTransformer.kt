// Stand-ins for the Google data transport's payload transformer and schedule callback under made-up
// names.
package app.transport

fun interface ByteTransformer {
    fun apply(input: Any?): Any?
}

interface TransportCallback
