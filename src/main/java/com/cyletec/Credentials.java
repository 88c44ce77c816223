/*
 * Holds an access token, a refresh token and the Instant they expire, all set once in the
 * constructor and read through getters. No field can change afterwards.
 */
package com.cyletec;

import java.time.Instant;

public class Credentials {
    private final String accessToken;
    private final Instant expiresAt;
    private final String refreshToken;

    /**
     * The argument order is access token, refresh token, then expiry, and values are stored as
     * given, nulls included.
     */
    public Credentials(String str, String str2, Instant instant) {
        this.accessToken = str;
        this.refreshToken = str2;
        this.expiresAt = instant;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public Instant getExpiresAt() {
        return this.expiresAt;
    }
}
