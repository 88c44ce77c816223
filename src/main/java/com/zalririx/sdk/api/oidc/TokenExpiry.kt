/*
 * Converts a token expiry instant to a java.util.Date and to an English debug string.
 */
package com.zalririx.sdk.api.oidc

import com.zalririx.sdk.api.domains.Instant
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The expiry date of the OpenID Connect token.
 */
public data class TokenExpiry(val expiry: Instant) {

    public fun asDate(): Date = Date(expiry.toEpochMilli())

    /**
     * Builds a new SimpleDateFormat on each call and formats in the JVM default time zone.
     */
    public fun asDebugString(): String =
        SimpleDateFormat("EEE, dd MMM yyy HH:mm:ss z", Locale.ENGLISH).format(asDate())
}
