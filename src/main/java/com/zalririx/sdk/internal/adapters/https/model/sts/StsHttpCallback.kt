package com.zalririx.sdk.internal.adapters.https.model.sts

import com.zalririx.sdk.internal.JsonProvider
import kotlinx.serialization.decodeFromString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Base class for STS HTTP callbacks.
 *
 * Handles both successful responses and failures by:
 * - Parsing the error response body into an [OpenIdConnectAuthErrorRest] object.
 * - Calling the appropriate success or failure method depending on the outcome.
 *
 * @param T The type of the expected response body on success.
 */
internal abstract class StsHttpCallback<T> : Callback<T>, StsHttpErrorCallback {

    override fun onFailure(call: Call<T>, t: Throwable) {
        // A transport failure has no HTTP response, so -1 is passed as the status code.
        onFailure(OpenIdConnectAuthErrorRest.of(t, -1))
    }

    override fun onResponse(
        call: Call<T>,
        response: Response<T>
    ) {
        if (response.isSuccessful) {
            // A successful response with no body throws here instead of reaching either handler.
            onSuccess(response.body()!!)
        } else {
            try {
                val error = response.errorBody()!!.string()
                    .let { JsonProvider.json().decodeFromString<OpenIdConnectAuthErrorRest?>(it) }!!
                // This call sits inside the try, so if the subclass's onFailure throws, onFailure
                // runs a second time with that exception.
                onFailure(error)
            } catch (e: Exception) {
                onFailure(
                    OpenIdConnectAuthErrorRest.of(e, response.code())
                )
            }
        }
    }

    /**
     * Called when the response was successful and the body was parsed.
     *
     * @param response The parsed success response body.
     */
    abstract fun onSuccess(response: T)
}
