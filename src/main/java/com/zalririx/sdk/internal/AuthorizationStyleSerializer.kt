package com.zalririx.sdk.internal

import com.zalririx.sdk.api.http.AuthorizationStyle
import com.zalririx.sdk.api.http.OpenIdConnectAuthorizationStyle
import com.zalririx.sdk.api.http.PlainAuthorizationStyle
import com.zalririx.sdk.api.http.RotatingAuthorizationStyle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the authorization style class from the "type" key written with each style.
 */
internal object AuthorizationStyleSerializer :
    JsonContentPolymorphicSerializer<AuthorizationStyle>(AuthorizationStyle::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AuthorizationStyle> =
        when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            "plain" -> PlainAuthorizationStyle.serializer()
            "oidc" -> OpenIdConnectAuthorizationStyle.serializer()
            "rotating" -> RotatingAuthorizationStyle.serializer()
            else -> throw SerializationException("Unknown type $type for authorization style")
        }
}
