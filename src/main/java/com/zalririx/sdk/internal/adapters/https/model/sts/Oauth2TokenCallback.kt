/*
 * Adapts the outcome of an STS token call into a StsResult.TokenResult and passes it to the
 * supplied function. The base callback decides success or failure.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError
import com.zalririx.sdk.internal.StsResult

internal class Oauth2TokenCallback(private val result: (StsResult.TokenResult) -> Unit) : StsHttpCallback<OpenIdConnectAccessTokenRest>() {
    override fun onFailure(errorResponse: OpenIdConnectAuthErrorRest) {
        val error = OpenIdConnectAuthError.fromRest(errorResponse)
        result(StsResult.TokenResult.TokenFailure(error))
    }

    override fun onSuccess(response: OpenIdConnectAccessTokenRest) {
        // The current time is captured when the response is handled, not when the request was
        // sent.
        val accessToken = OpenIdConnectAccessToken.fromRest(
            response,
            Instant.now()
        )
        result(StsResult.TokenResult.TokenSuccess(accessToken))
    }
}
