/*
 * Represents a UserAuthorizationToken in JSON as a bare string. On read it wraps the text with
 * UserAuthorizationToken.create, and on write it emits only the token's value.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.api.domains.user.UserAuthorizationToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class UserAuthenticationTokenAdapter implements JsonDeserializer<UserAuthorizationToken>, JsonSerializer<UserAuthorizationToken> {

    @Override
    public UserAuthorizationToken deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {
        // The element must be readable as a string, because getAsString is applied to it directly.
        return UserAuthorizationToken.create(json.getAsString());
    }

    @Override
    public JsonElement serialize(final UserAuthorizationToken src, final Type typeOfSrc, final JsonSerializationContext context) {
        // Writes the raw value so that deserialize can wrap it again unchanged.
        return context.serialize(src.value());
    }
}
