/*
 * Wraps an OpenID Connect client ID and rejects empty or whitespace-only values when it is
 * constructed.
 */
package com.zalririx.sdk.api.oidc

import kotlinx.serialization.Serializable

/**
 * OpenID Connect client ID.
 */
@Serializable
public data class ClientId(val value: String) {
    init {
        require(value.isNotBlank()) { "clientId must not be blank: '$value'" }
    }
}
