package com.zalririx.sdk.api.http

import com.zalririx.sdk.api.CustomHeader
import kotlinx.serialization.Serializable

/**
 * Headers to be added to HTTP requests to the backend.
 **/
@Serializable
public data class TokenAndHeaders(
    /**
     * Access token from the IdP. Can be `null` in case your backend does not enforce authentication.
     **/
    public val token: String? = null,
    /**
     * Custom headers to be sent to the backend. Only the header names defined by [CustomHeader] are accepted.
     **/
    public val headers: Map<String, String> = emptyMap()
) {
    init {
        // Reject any header name that is not one of the CustomHeader values
        val allowedHeaders = CustomHeader.values().map { it.headerValue }
        // Names are compared exactly, so a header name differing only in letter case is rejected.
        // An empty map always passes.
        val leftOverHeaderNames = headers.keys.subtract(allowedHeaders)
        // check throws IllegalStateException rather than IllegalArgumentException when a name is
        // not allowed.
        check(leftOverHeaderNames.isEmpty()) {
            "Invalid header name(s) $leftOverHeaderNames not in $allowedHeaders"
        }
    }

    public companion object {
        public const val tokenHeaderName: String = "accesstoken"
        /**
         * Built from the defaults: no token and no headers, which passes the header check.
         */
        public val empty: TokenAndHeaders = TokenAndHeaders()
    }
}
