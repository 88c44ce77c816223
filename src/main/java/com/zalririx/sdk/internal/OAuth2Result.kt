package com.zalririx.sdk.internal

import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError
import com.zalririx.sdk.internal.adapters.https.model.sts.OpenIdConnectAccessToken
import okhttp3.ResponseBody

/**
 * Outcome of a call to the OpenID Connect token service.
 */
internal sealed class OAuth2Result {

    sealed class TokenResult : OAuth2Result() {
        data class Success(val token: OpenIdConnectAccessToken) : TokenResult()

        data class Failure(val error: OpenIdConnectAuthError) : TokenResult()
    }

    sealed class RevokeResult : OAuth2Result() {
        data class Success(val body: ResponseBody) : RevokeResult()

        data class Failure(val error: OpenIdConnectAuthError) : RevokeResult()
    }
}
