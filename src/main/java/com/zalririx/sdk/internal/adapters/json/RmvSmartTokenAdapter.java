/*
 * Converts an RmvSmartToken to and from a bare JSON string, so the token is stored as its plain
 * text value.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.api.services.authentication.RmvSmartToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class RmvSmartTokenAdapter implements JsonDeserializer<RmvSmartToken>, JsonSerializer<RmvSmartToken> {

    @Override
    public RmvSmartToken deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // Wraps the element's text with RmvSmartToken.create, so the element must be readable as a
        // string.
        return RmvSmartToken.create(json.getAsString());
    }

    @Override
    public JsonElement serialize(RmvSmartToken value, Type type, JsonSerializationContext context) {
        // Writes only the wrapped value, the form that deserialize reads back.
        return context.serialize(value.value());
    }
}
