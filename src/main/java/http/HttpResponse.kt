package http

/** The event server's response (OkHttp's Response). */
typealias HttpResponse = okhttp3.Response
