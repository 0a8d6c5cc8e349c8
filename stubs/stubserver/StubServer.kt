// Stand-in for the app's event server and its remote-config source (neither can be had here): one
// small HTTP server on this machine, on the JDK's com.sun.net.httpserver. Its API:
//   POST /heed/erode  a JSON array of events -> 200; each batch is kept in `batches` and, with a
//                     log file, appended to it as one line
//   GET  /config      -> 200 and the config it was given: a JSON object of remote-config key -> value
// The app finds it through the system property reamadgea.server = `url` (see README).
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import org.json.JSONObject

class StubServer(private val config: Map<String, String> = emptyMap(), private val log: File? = null) {
    val batches: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/heed/erode") { exchange ->
            if (exchange.requestMethod != "POST") return@createContext exchange.reply(405, "")
            val batch = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            batches += batch
            log?.let { synchronized(this) { it.parentFile?.mkdirs(); it.appendText(batch + "\n") } }
            exchange.reply(200, "{}")
        }
        server.createContext("/config") { exchange ->
            if (exchange.requestMethod != "GET") return@createContext exchange.reply(405, "")
            exchange.reply(200, JSONObject(config).toString())
        }
    }

    fun start(): StubServer = apply { server.start() }

    // Exchanges under way finish first (at most 1 s), so a sender is not left without its answer
    fun stop() = server.stop(1)

    private fun HttpExchange.reply(code: Int, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The config as a file holds it: a JSON object of key -> string value. */
        fun configFrom(file: File): Map<String, String> {
            val json = JSONObject(file.readText())
            return json.keys().asSequence().associateWith { json.getString(it) }
        }
    }
}
