package com.zalririx.sdk.internal

import com.zalririx.sdk.api.domains.user.UserAuthorizationToken
import kotlinx.serialization.KSerializer

/**
 * Writes a user authorization token as its bare value; reading it validates the token again.
 */
internal object UserAuthorizationTokenSerializer : KSerializer<UserAuthorizationToken> by StringBackedSerializer(
    "com.zalririx.sdk.UserAuthorizationToken",
    { it.value() },
    { UserAuthorizationToken.create(it) },
)
