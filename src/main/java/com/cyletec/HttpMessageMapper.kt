package com.cyletec

import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

/**
 * Conversion between the app's HTTP request/response models and their OkHttp counterparts.
 */
object HttpMessageMapper {
    /**
     * Wraps an OkHttp [Response] as an [HttpResponse] with lower-cased header names; the body,
     * when present, streams from the response's source.
     */
    fun fromOkHttpResponse(response: Response): HttpResponse {
        val headers =
            HttpHeaders(
                response.headers
                    .groupBy({ it.first.lowercase() }, { it.second })
                    .toHeaderMap(),
            )
        val rawBody = response.body
        // The body is not read here. It streams from the source, which OkHttp lets be consumed
        // once.
        val responseBody = rawBody?.source()?.let { HttpResponseBody(it) }

        return HttpResponse(
            status = response.code,
            requestTime = response.sentRequestAtMillis,
            responseTime = response.receivedResponseAtMillis,
            headers = headers,
            body = responseBody,
            platformResponse = response,
        )
    }

    /** Builds an OkHttp [Request] from the app's [HttpRequest] model. */
    suspend fun toOkHttpRequest(request: HttpRequest): Request =
        Request
            .Builder()
            .apply {
                url(request.url)
                // No body is attached, so OkHttp accepts only methods that permit an empty body,
                // such as GET.
                method(request.method, null)
                val hh =
                    Headers.Builder().apply {
                        for ((name, values) in request.headers.headerMap) {
                            // Each value becomes its own header line, and non-ASCII values are
                            // allowed rather than rejected.
                            for (value in values) addUnsafeNonAscii(name, value)
                        }
                    }
                headers(hh.build())
            }.build()
}
