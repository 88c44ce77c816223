/*
 * Models an OpenID Connect error body for kotlinx serialization, reading JSON keys
 * error_description and error_hint, with a companion factory that builds the same shape from a
 * thrown exception.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import androidx.annotation.Keep

import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError

import java.io.IOException

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class OpenIdConnectAuthErrorRest(val error: String, @SerialName("error_description") val description: String, @SerialName("error_hint") val hint: String?) {
    companion object {
        /**
         * IOException and any subclass map to the network error type, and every other throwable
         * maps to unknown.
         */
        private fun toErrorType(throwable: Throwable) = when(throwable) {
            is IOException -> OpenIdConnectAuthError.Type.NETWORK_ERROR
            else -> OpenIdConnectAuthError.Type.UNKNOWN_ERROR
        }

        /**
         * A throwable with a null message gives the description "Error: null", and the hint is
         * left null.
         */
        fun of(throwable: Throwable) = OpenIdConnectAuthErrorRest(
            error = toErrorType(throwable).rawValue,
            description = "Error: ${throwable.message}",
            hint = null
        )
    }
}
