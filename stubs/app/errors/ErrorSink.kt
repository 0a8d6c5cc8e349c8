// Stand-in for a library error callback under a made-up name.
package app.errors

fun interface ErrorSink {
    fun onError(error: Exception)
}
