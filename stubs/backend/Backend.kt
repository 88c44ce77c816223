/*
 * Stand-in for the app's backend (the mobserv API and the EasyRide backend that ApiClient calls
 * through the MOBSERV_BASEURL endpoint setting), run on this machine: it listens on 127.0.0.1 at the
 * port given on its command line (0 takes a free one) and answers in the app's own DTO JSON,
 * computed from data.json beside this file and from what the app sent before (kept in memory).
 * Each area's calls stand in a file of their own beside this one; an unknown path or id is a 404.
 *
 *   java ... backend.BackendKt PORT [DATA_FILE]      (README: "The stand-in backend")
 */
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import json.MoshiProvider

/** The areas whose calls the stand-in answers, each installed once per backend. */
val AREAS: List<(Backend) -> Unit> = listOf(
    ::timetable, ::notifier, ::ghettoBox, ::swissPass, ::profile, ::geo, ::explore, ::commerce, ::purchaseUser, ::user, ::refund,
    ::myJourneys, ::feedback, ::easyRide, ::international, ::internationalFlow,
)

fun main(args: Array<String>) {
    val backend = Backend(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: Backend.DATA_FILE)).start()
    println("stand-in backend on http://localhost:${backend.port}/")
}

class Backend(port: Int = 0, dataFile: File = File(DATA_FILE)) {

    val moshi: Moshi = MoshiProvider.get()

    /** The data file, as JSON values (objects are maps, numbers are doubles). */
    @Suppress("UNCHECKED_CAST")
    val data: Map<String, Any?> = moshi.adapter(Any::class.java).fromJson(dataFile.readText()) as Map<String, Any?>

    /** What the app sent before, by key: each area keeps its own entries. */
    private val memory = ConcurrentHashMap<String, Any>()

    private val routes = mutableListOf<Route>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = server.address.port

    init {
        AREAS.forEach { it(this) }
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
    }

    fun start(): Backend = apply { server.start() }

    fun stop() = server.stop(0)

    /**
     * Answers [method] on [path], whose `{name}` parts are handed to the handler as path values. A
     * handler that answers null leaves the call to the next route of the same path (an area's
     * answer for a case that another area's answers).
     */
    fun route(method: String, path: String, handler: (Call) -> Reply?) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex("/" + path.trimStart('/').replace(Regex("\\{\\w+}"), "([^/]*)"))
        routes += Route(method, pattern, names, handler)
    }

    @Suppress("UNCHECKED_CAST")
    fun list(name: String): List<Map<String, Any?>> = data[name] as List<Map<String, Any?>>

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> remember(key: String, initial: () -> T): T = memory.getOrPut(key, initial) as T

    fun json(value: Any?, type: Type = value!!.javaClass): String = moshi.adapter<Any>(type).toJson(value)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val reply = routes.firstNotNullOfOrNull { route ->
            val match = route.pattern.matchEntire(path)
            if (match == null || route.method != exchange.requestMethod) return@firstNotNullOfOrNull null
            val values = route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
            try {
                route.handler(Call(this, exchange, values))
            } catch (e: NoSuchElementException) {
                Reply(404, e.message)
            } catch (e: Exception) {
                Reply(400, e.toString())
            }
        } ?: Reply(404, "no route for ${exchange.requestMethod} $path")
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        val body = reply.body?.toByteArray()
        if (body != null) exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (body == null || reply.status == 304) -1 else body.size.toLong())
        if (body != null && reply.status != 304) exchange.responseBody.write(body)
    }

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Call) -> Reply?)

    companion object {
        const val DATA_FILE = "stubs/backend/data.json"
    }
}

/** One request: its path values, query, headers and body. */
class Call(val backend: Backend, private val exchange: HttpExchange, val path: Map<String, String>) {

    val query: Map<String, List<String>> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        .groupBy({ it.first }, { it.second })

    val body: String by lazy { exchange.requestBody.readBytes().toString(Charsets.UTF_8) }

    fun query(name: String): String? = query[name]?.firstOrNull()

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun <T> body(type: Type): T = backend.moshi.adapter<T>(type).fromJson(body)!!
}

/** An answer: [body] is sent as it is (JSON unless [contentType] says otherwise). */
class Reply(val status: Int, val body: String?, val headers: Map<String, String> = emptyMap(), val contentType: String = "application/json") {
    companion object {
        fun ok(call: Call, value: Any, type: Type = value.javaClass, headers: Map<String, String> = emptyMap()) =
            Reply(200, call.backend.json(value, type), headers)

        fun notFound(what: String) = Reply(404, what)
    }
}
