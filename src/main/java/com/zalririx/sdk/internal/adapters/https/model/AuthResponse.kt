/*
 * Holds the body of an authentication reply for kotlinx.serialization, whose custom serializers
 * turn the raw token and expiry fields into a UserAuthorizationToken and an Instant.
 */
package com.zalririx.sdk.internal.adapters.https.model

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.user.UserAuthorizationToken
import com.zalririx.sdk.internal.InstantSerializer
import com.zalririx.sdk.internal.UserAuthorizationTokenSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class AuthResponse(
    @Serializable(with = UserAuthorizationTokenSerializer::class)
    val token: UserAuthorizationToken,

    @Serializable(with = InstantSerializer::class)
    val expiresAt: Instant
)
