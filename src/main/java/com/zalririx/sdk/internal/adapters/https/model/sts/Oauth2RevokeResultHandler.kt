/*
 * Turns the outcomes of revoke calls into a RevokeResult. A successful response wraps its raw body
 * in Success. An error response's JSON body, or any thrown exception, becomes a Failure through
 * the shared toFailure path.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError
import com.zalririx.sdk.internal.JsonSupport
import com.zalririx.sdk.internal.OAuth2Result
import kotlinx.serialization.builtins.nullable
import okhttp3.ResponseBody
import retrofit2.Response

internal object Oauth2RevokeResultHandler {

    private fun toFailure(errorResponse: OpenIdConnectAuthErrorRest): OAuth2Result.RevokeResult.Failure {
        return OAuth2Result.RevokeResult.Failure(OpenIdConnectAuthError.fromRest(errorResponse))
    }

    fun onApiFailure(throwable: Throwable): OAuth2Result.RevokeResult.Failure {
        return toFailure(errorResponse = OpenIdConnectAuthErrorRest.of(throwable))
    }

    fun onApiResponse(response: Response<ResponseBody>): OAuth2Result.RevokeResult {
        // A null success body, a null or unparsable error body, or a JSON decoding error each
        // throws here and lands in the catch, so every path returns a result.
        return try {
            if (response.isSuccessful) {
                val body = response.body()!!
                OAuth2Result.RevokeResult.Success(body)
            } else {
                val errorString: String? = response.errorBody()!!.string()
                val error = errorString?.let {
                    JsonSupport.json().decodeFromString(OpenIdConnectAuthErrorRest.serializer().nullable, it)
                }!!
                toFailure(errorResponse = error)
            }
        } catch (e: Exception) {
            toFailure(errorResponse = OpenIdConnectAuthErrorRest.of(e))
        }
    }
}
