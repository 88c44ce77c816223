/*
 * Adapts Retrofit's callback into one success path, which gets a non-null body, and one failure
 * path, which gets an error response built from either an exception or an HTTP reply.
 */
package com.zalririx.sdk.internal.adapters.https.model

import com.zalririx.sdk.internal.toErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Default implementation of any Retrofit's [Callback].
 * Propagates response and errors to [onSuccess] and [onFailure] methods
 */
internal abstract class HttpCallback<T> : Callback<T>, HttpErrorCallback {

    abstract fun onSuccess(response: T)

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFailure(ErrorResponseImpl(t))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        try {
            if (response.isSuccessful) {
                // A successful reply with no body makes !! throw. The catch below then reports it
                // through onFailure with the HTTP status and code -1.
                onSuccess(response.body()!!)
            } else {
                onFailure(response.toErrorResponse())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This also catches exceptions thrown inside onSuccess, so a handler that fails gets
            // reported as a failure too.
            onFailure(ErrorResponseImpl(response.code(), -1, response.message()))
        }
    }
}
