/*
 * Maps ZoneId to and from a bare JSON string for Gson: reading wraps the element's string in a new
 * ZoneId, and writing hands the wrapped value to the context, so a zone id appears in JSON as a
 * plain value rather than an object.
 */
package com.zalririx.sdk.internal.adapters.json.pass

import com.zalririx.sdk.api.domains.pass.zone.ZoneId
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class ZoneIdIdAdapter : JsonDeserializer<ZoneId>, JsonSerializer<ZoneId> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): ZoneId = ZoneId(jsonElement.asString)

    override fun serialize(
        src: ZoneId,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = context.serialize(src.value)
}
