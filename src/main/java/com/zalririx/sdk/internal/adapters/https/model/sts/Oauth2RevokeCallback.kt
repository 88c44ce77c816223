/*
 * Adapts the outcome of an STS revoke call into a StsResult.RevokeResult and passes it to the
 * supplied function. On success it wraps the raw body; on failure it wraps the error that the base
 * callback already parsed.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError
import com.zalririx.sdk.internal.StsResult
import okhttp3.ResponseBody

internal class Oauth2RevokeCallback(private val result: (StsResult.RevokeResult) -> Unit) : StsHttpCallback<ResponseBody>() {
    override fun onFailure(errorResponse: OpenIdConnectAuthErrorRest) {
        val error = OpenIdConnectAuthError.fromRest(errorResponse)
        result(StsResult.RevokeResult.RevokeFailure(error))
    }

    override fun onSuccess(response: ResponseBody) {
        result(StsResult.RevokeResult.RevokeSuccess(response))
    }
}
