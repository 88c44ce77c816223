/*
 * Runs an HttpRequestData through an OkHttp Call.Factory: the request is converted, enqueued
 * asynchronously, and awaited in a cancellable suspension. The response is closed after the
 * caller's block has read it.
 */
package com.cyletec

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

/**
 * 底层的实际OkHttp3请求客户端
 */
data class CallFactoryNetworkClient(val callFactory: Call.Factory) : NetworkClient {

    override suspend fun <T> execute(
        requestData: HttpRequestData,
        block: suspend (NetworkResponse) -> T
    ): T {
        val request = requestData.toOkHttpRequest()
        val call = callFactory.newCall(request)
        // the call is cancelled together with the coroutine
        val response = suspendCancellableCoroutine<Response> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(ContinuationCallback(continuation))
        }
        // use closes the response even when block throws, so block must finish reading the body
        // before it returns.
        return response.use { block.invoke(it.toNetworkResponse()) }
    }
}
