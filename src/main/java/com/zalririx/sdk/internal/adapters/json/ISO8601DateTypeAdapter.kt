/*
 * Gson deserializer that builds an `ISO8601Date` by passing the element's string to its
 * constructor; any parsing or checking happens inside `ISO8601Date`, and writing isn't handled
 * here.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.ISO8601Date
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class ISO8601DateTypeAdapter : JsonDeserializer<ISO8601Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ISO8601Date =
        json.asString.let(::ISO8601Date)

}
