/*
 * Models an authentication error from the STS service. fromRest maps the REST error code to a Type
 * by upper-casing it and matching it to an enum constant name. isCausingLogout then separates the
 * types that cause logout, namely request, client, grant, scope and blocked-user errors, from
 * network and unknown errors.
 */
package com.zalririx.sdk.api.oidc

import com.zalririx.sdk.internal.adapters.https.model.sts.OpenIdConnectAuthErrorRest

/**
 * OpenID Connect authentication error as returned by the STS service.
 */
public data class OpenIdConnectAuthError(
    public val type: Type,
    public val description: String,
    public val hint: String?,
) {
    public enum class Type(public val rawValue: String) {
        INVALID_SCOPE("invalid_scope"),
        INVALID_REQUEST("invalid_request"),
        INVALID_CLIENT("invalid_client"),
        INVALID_GRANT("invalid_grant"),
        UNAUTHORIZED_CLIENT("unauthorized_client"),
        UNSUPPORTED_GRANT_TYPE("unsupported_grant_type"),
        USER_BLOCKED("user_blocked"),
        NETWORK_ERROR("network_error"),
        UNKNOWN_ERROR("unknown_error");

        public companion object {
            /**
             * Matches constant names rather than rawValue, so "invalid_grant" becomes
             * INVALID_GRANT; a code with no matching constant makes valueOf throw
             * IllegalArgumentException.
             */
            public fun of(rawValue: String): Type = valueOf(rawValue.uppercase())
        }
    }

    /**
     * The when has no else branch, so adding a Type constant fails compilation until it is placed
     * here.
     */
    public fun isCausingLogout(): Boolean = when (type) {
        Type.INVALID_SCOPE,
        Type.INVALID_REQUEST,
        Type.INVALID_CLIENT,
        Type.INVALID_GRANT,
        Type.UNAUTHORIZED_CLIENT,
        Type.UNSUPPORTED_GRANT_TYPE,
        Type.USER_BLOCKED -> true
        Type.NETWORK_ERROR,
        Type.UNKNOWN_ERROR -> false
    }

    public companion object {
        /**
         * Any exception thrown by Type.of reaches the caller.
         */
        internal fun fromRest(
            restError: OpenIdConnectAuthErrorRest
        ): OpenIdConnectAuthError = OpenIdConnectAuthError(
            type = Type.of(restError.error),
            description = restError.description,
            hint = restError.hint,
        )
    }
}
