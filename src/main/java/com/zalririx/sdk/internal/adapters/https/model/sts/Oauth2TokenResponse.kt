/*
 * Converts a completed Retrofit token response into a StsResult.TokenResult directly, the same
 * split the token callback makes for calls enqueued asynchronously.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError
import com.zalririx.sdk.internal.JsonProvider
import com.zalririx.sdk.internal.StsResult
import kotlinx.serialization.decodeFromString
import retrofit2.Response

internal object Oauth2TokenResponse {

    fun responseToResult(response: Response<OpenIdConnectAccessTokenRest>): StsResult.TokenResult {
        return if (response.isSuccessful) {
            // A successful status is assumed to carry a body, so a null body throws here instead
            // of becoming a TokenFailure.
            val accessToken = OpenIdConnectAccessToken.fromRest(
                response.body()!!,
                Instant.now()
            )

            StsResult.TokenResult.TokenSuccess(accessToken)
        } else {
            // A missing error body or a JSON null makes the !! throw. That, like any read or
            // decode failure, falls back to an error built from the exception and the HTTP status.
            val error = try {
                response.errorBody()?.string()
                    ?.let { JsonProvider.json().decodeFromString<OpenIdConnectAuthErrorRest?>(it) }!!
            } catch (e: Exception) {
                OpenIdConnectAuthErrorRest.of(e, response.code())
            }
            StsResult.TokenResult.TokenFailure(OpenIdConnectAuthError.fromRest(error))
        }
    }

}
