/*
 * Maps token-endpoint outcomes to a TokenResult. A successful body becomes an
 * OpenIdConnectAccessToken stamped with the current time, and an error body or exception becomes a
 * Failure through toFailure.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError
import com.zalririx.sdk.internal.JsonSupport
import com.zalririx.sdk.internal.OAuth2Result
import kotlinx.serialization.builtins.nullable
import retrofit2.Response

internal object Oauth2TokenResultHandler {

    private fun toFailure(errorResponse: OpenIdConnectAuthErrorRest): OAuth2Result.TokenResult.Failure {
        return OAuth2Result.TokenResult.Failure(OpenIdConnectAuthError.fromRest(errorResponse))
    }

    fun onApiFailure(throwable: Throwable): OAuth2Result.TokenResult.Failure {
        return toFailure(errorResponse = OpenIdConnectAuthErrorRest.of(throwable))
    }

    fun onApiResponse(response: Response<OpenIdConnectAccessTokenRest>): OAuth2Result.TokenResult {
        return try {
            if (response.isSuccessful) {
                // Expiry is computed from this receipt time. For example, expires_in 3600 gives an
                // expiresAt one hour after Instant.now().
                val token = OpenIdConnectAccessToken.fromRest(response.body()!!, Instant.now())
                OAuth2Result.TokenResult.Success(token)
            } else {
                val errorString: String? = response.errorBody()!!.string()
                // A null or unparsable error body throws inside the try, so the Failure is then
                // built from the exception instead.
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
