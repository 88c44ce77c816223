/*
 * Selects the AuthorizationStyle implementation from the JSON object's "type" string. "plain" and
 * "oidc" are deserialized through the context as their concrete classes, while "rotating" is built
 * directly. A missing type, an unknown type or a null context each end in JsonParseException.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.http.AuthorizationStyle
import com.zalririx.sdk.api.http.OpenIdConnectAuthorizationStyle
import com.zalririx.sdk.api.http.PlainAuthorizationStyle
import com.zalririx.sdk.api.http.RotatingAuthorizationStyle
import com.zalririx.sdk.api.http.TokenAndHeaders
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Used when deserializing authorization styles, to delegate to the right inheriting class
 * deserializers
 */
class AuthorizationStyleTypeAdapter : JsonDeserializer<AuthorizationStyle> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): AuthorizationStyle {
        // A null element or an absent "type" key yields null here, and the when below turns that
        // null into the missing-type error.
        val type = json?.asJsonObject?.get("type")?.asString
        return context?.let {
            // The rotating branch reads no field from the JSON and always starts from
            // TokenAndHeaders.empty.
            when (type) {
                "plain" -> it.deserialize<AuthorizationStyle>(json, PlainAuthorizationStyle::class.java)
                "oidc" -> it.deserialize<AuthorizationStyle>(json, OpenIdConnectAuthorizationStyle::class.java)
                "rotating" -> RotatingAuthorizationStyle(TokenAndHeaders.empty)

                null -> throw JsonParseException("Missing type for authorization style")
                else -> throw JsonParseException("Unknown type $type for authorization style")
            }
        } ?: throw JsonParseException("Missing context for JSON deserialization")
    }
}
