/*
 * Holds a token whose relative expires_in is turned once into an absolute expiry when it is
 * received, so later checks only compare against the clock.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.user.ZalririxAuthorizationToken

internal data class OpenIdConnectAccessToken(
    val accessToken: String,
    val expiresAt: Instant,
    val refreshToken: String,
    val scope: String,
    val type: String
) : ZalririxAuthorizationToken {

    // Refresh five minutes before the token expires
    private fun refreshDeadline(): Instant {
        return expiresAt.subtract(Duration.ofMillis(300000L))
    }

    fun hasExpired(): Boolean {
        return Instant.now().isAfter(expiresAt)
    }

    fun shouldRefresh(): Boolean {
        // Becomes true before hasExpired does. At exactly the deadline, isAfter is still false.
        return Instant.now().isAfter(refreshDeadline())
    }

    override fun value(): String {
        // Always prefixes Bearer, whatever the type field holds.
        return "Bearer $accessToken"
    }

    companion object {
        fun fromRest(restToken: OpenIdConnectAccessTokenRest, receivedAt: Instant): OpenIdConnectAccessToken {
            // expiresIn is treated as seconds and multiplied by 1000, so 3600 adds 3,600,000 ms to
            // receivedAt.
            return OpenIdConnectAccessToken(
                accessToken = restToken.accessToken,
                expiresAt = receivedAt.add(Duration.ofMillis(restToken.expiresIn * 1000)),
                refreshToken = restToken.refreshToken,
                scope = restToken.scope,
                type = restToken.type
            )
        }
    }
}
