package com.cyletec;

import android.location.Location;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

/**
 * Reads the location object that {@link LocationSerializer} writes (provider, time, lat, lon).
 */
public final class LocationDeserializer extends StdDeserializer<Location> {
    public LocationDeserializer() {
        super(Location.class);
    }

    @Override
    public Location deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        JsonToken token = p.currentToken();
        if (token == null || token == JsonToken.VALUE_NULL) {
            return null;
        }
        JsonNode node = p.getCodec().readTree(p);
        Location location = new Location(node.path("provider").asText(null));
        if (node.has("time")) {
            location.setTime(node.get("time").asLong());
        }
        location.setLatitude(node.path("lat").asDouble());
        location.setLongitude(node.path("lon").asDouble());
        return location;
    }
}
