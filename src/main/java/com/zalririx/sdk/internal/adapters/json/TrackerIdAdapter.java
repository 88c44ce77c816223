/*
 * Converts a TrackerId to and from a bare JSON string, so the identifier appears in JSON as its
 * plain value.
 */
package com.zalririx.sdk.internal.adapters.json;

import com.zalririx.sdk.api.services.tracking.domain.TrackerId;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class TrackerIdAdapter implements JsonDeserializer<TrackerId>, JsonSerializer<TrackerId> {

    @Override
    public TrackerId deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // Wraps the element's text with TrackerId.create, so the element must be readable as a
        // string.
        return TrackerId.create(json.getAsString());
    }

    @Override
    public JsonElement serialize(TrackerId value, Type type, JsonSerializationContext context) {
        // Writes only the wrapped value, which is what deserialize reads.
        return context.serialize(value.value());
    }
}
