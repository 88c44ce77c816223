package com.cyletec

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import org.junit.rules.ExternalResource
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * A backend on this machine for the tests: it answers every request with [status] (200 unless a test
 * sets it) and keeps the last request's method, path and body. The backend URL of the app is fixed,
 * so for each test the shared service factory is pointed at this server (a JUnit rule), and back.
 */
class LocalBackend : ExternalResource() {

    @Volatile var status = 200

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val retrofitField = ApiClientFactory::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
    private var appRetrofit: Any? = null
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
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
        appRetrofit = retrofitField.get(ApiClient.serviceFactory)
        retrofitField.set(ApiClient.serviceFactory, retrofit)
    }

    override fun after() {
        retrofitField.set(ApiClient.serviceFactory, appRetrofit)
        server.stop(0)
    }
}
