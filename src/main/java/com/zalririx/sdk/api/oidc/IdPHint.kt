package com.zalririx.sdk.api.oidc

/**
 * OpenID Connect hint about the Identity Provider (IdP) where the
 * user should log in.
 */
public data class IdPHint(val value: String) {
    init {
        // Rejects empty and whitespace-only values with IllegalArgumentException.
        require(value.isNotBlank()) { "idPHint must not be blank: '$value'" }
    }
}
