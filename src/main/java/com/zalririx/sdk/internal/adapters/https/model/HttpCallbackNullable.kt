/*
 * Does the same Retrofit adaptation as HttpCallback, but for calls whose successful body may be
 * absent. The body is passed to onSuccess as it is, including null.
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
internal abstract class HttpCallbackNullable<T> : Callback<T>, HttpErrorCallback {

    abstract fun onSuccess(response: T?)

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFailure(ErrorResponseImpl(t))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        try {
            if (response.isSuccessful) {
                // There is no !! here, so a successful reply with no body reaches onSuccess as
                // null instead of failing.
                onSuccess(response.body())
            } else {
                onFailure(response.toErrorResponse())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached when onSuccess or the error conversion throws. It reports the HTTP status
            // with code -1.
            onFailure(ErrorResponseImpl(response.code(), -1, response.message()))
        }
    }
}
