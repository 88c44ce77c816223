package com.zalririx.sdk.api.http

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Authorization style that hands the authorization over to the SDK
 * in String form.
 *
 * @property type Specifier indicating this type of authorization style (`plain`)
 */
@Serializable
data class PlainAuthorizationStyle(@EncodeDefault override val type: String = "plain") : AuthorizationStyle
