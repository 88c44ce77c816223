/*
 * Reads a UserClientOption from a JSON string through UserClientOption.of and writes back only its
 * value string, so each option travels as plain text.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.api.domains.UserClientOption;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class UserClientOptionTypeAdapter implements JsonDeserializer<UserClientOption>, JsonSerializer<UserClientOption> {

    @Override
    public UserClientOption deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context)
            throws JsonParseException {
        // The element must be readable as a string, because getAsString is applied to it directly.
        return UserClientOption.of(json.getAsString());
    }

    @Override
    public JsonElement serialize(final UserClientOption src, final Type type, final JsonSerializationContext context) {
        // Writes the value that UserClientOption.of receives on the way back in.
        return context.serialize(src.value());
    }
}
