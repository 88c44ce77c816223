/*
 * Decodes token JSON whose snake_case keys map to camelCase fields. No field has a default, so a
 * missing key fails decoding.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep // ProGuard
internal data class OpenIdConnectAccessTokenRest(
    @SerialName("access_token")
    val accessToken: String,

    @SerialName("expires_in")
    val expiresIn: Long,

    @SerialName("refresh_token")
    val refreshToken: String,

    @SerialName("scope")
    val scope: String,

    @SerialName("token_type")
    val type: String
)
