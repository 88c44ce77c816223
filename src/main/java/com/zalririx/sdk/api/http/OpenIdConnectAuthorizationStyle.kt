package com.zalririx.sdk.api.http

import com.zalririx.sdk.api.oidc.ClientId
import kotlinx.serialization.Contextual
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import java.net.URL

/**
 * Authorization via OIDC, with access tokens obtained from an external
 * security token service (STS).
 *
 * @property type Specifier indicating this type of authorization style (`oidc`)
 * @property clientId Client ID used for authorization requests to the STS
 * @property stsUrl URL of the STS
 */
@Serializable
data class OpenIdConnectAuthorizationStyle(
    public val clientId: ClientId,
    @Contextual public val stsUrl: URL = URL("https://sts.provider.example/oauth2/"),
    @EncodeDefault override val type: String = "oidc"
) : AuthorizationStyle
