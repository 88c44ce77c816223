package com.cyletec

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import org.junit.rules.ExternalResource
import ch.sbb.mobile.android.vnext.testing.StandInBackend

/**
 * A backend on this machine for the tests: it answers every request with [status] (200 unless a test
 * sets it) and keeps the last request's method, path and body. For each test the app's endpoint
 * setting points at this server (a JUnit rule), and back.
 */
class LocalBackend : ExternalResource() {

    @Volatile var status = 200

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val received = CountDownLatch(1)
    @Volatile var requestPath = ""
    @Volatile var requestBody = ""

    override fun before() {
        server.createContext("/") { exchange ->
            requestPath = exchange.requestMethod + " " + exchange.requestURI.path
            requestBody = exchange.requestBody.readBytes().toString(kotlin.text.Charsets.UTF_8)
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
            received.countDown()
        }
        server.start()
        StandInBackend.pointAppAt("http://127.0.0.1:${server.address.port}/")
    }

    override fun after() {
        StandInBackend.pointAppAt(null)
        server.stop(0)
    }
}
