/*
 * Converts Tag values to and from a bare JSON string for Gson: reading builds the tag with
 * Tag.create from the element's string, and writing hands value() to the context, so a tag appears
 * in JSON as a plain value, not an object.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.Tag
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class TagAdapter : JsonDeserializer<Tag>, JsonSerializer<Tag> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): Tag = Tag.create(jsonElement.asString)

    override fun serialize(
        src: Tag,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = context.serialize(src.value())
}
