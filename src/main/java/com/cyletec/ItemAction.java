/*
 * Serializes a NudgeAction into a JSON object with type, title and url fields, where url is built
 * from a base-url pattern the caller must supply as a serializer attribute.
 */
package com.cyletec;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.IOException;
import java.util.Locale;

@JsonSerialize(using = ItemAction.ItemActionSerializer.class)
public class ItemAction {

    public static class ItemActionSerializer extends JsonSerializer<NudgeAction> {

        @Override
        public void serialize(NudgeAction nudgeAction, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
            // The attribute has to be set on the SerializerProvider, for example through
            // ObjectWriter.withAttribute; without it serialization fails with the exception below.
            Object attribute = serializerProvider.getAttribute("ITEM_ACTION_BASE_URL");
            if (attribute == null) {
                throw new JsonProcessingException("base url must be provided as attribute") {
                };
            }
            String string = attribute.toString();
            String jsonString = EnumConverter.toJsonString(nudgeAction.getType());
            jsonGenerator.writeStartObject();
            jsonGenerator.writeStringField("type", jsonString);
            jsonGenerator.writeStringField("title", nudgeAction.getTitle());
            // The base url acts as a format pattern that the type's JSON string fills: pattern
            // "items/%s" with type "open" gives "items/open", and a pattern with no placeholder
            // ignores the type. Locale.ENGLISH keeps the result independent of the device locale.
            jsonGenerator.writeStringField("url", String.format(Locale.ENGLISH, string, jsonString));
            jsonGenerator.writeEndObject();
        }
    }
}
