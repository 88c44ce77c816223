/*
 * Jackson serializer that writes an Android Location as one JSON object with provider, lat and
 * lon, plus time and accuracy only when present; a null location is written as JSON null.
 */
package com.cyletec;

import android.location.Location;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

public final class LocationSerializer extends StdSerializer<Location> {
    /**
     * The private constructor binds the handled type to Location for StdSerializer.
     */
    private LocationSerializer() {
        super(Location.class);
    }

    @Override // com.fasterxml.jackson.databind.JsonSerializer
    public void serialize(Location location, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        if (location == null) {
            jsonGenerator.writeNull();
            return;
        }
        jsonGenerator.writeStartObject();
        jsonGenerator.writeStringField("provider", location.getProvider());
        // Times of zero or below are left out rather than written.
        if (location.getTime() > 0) {
            jsonGenerator.writeNumberField("time", location.getTime());
        }
        jsonGenerator.writeNumberField("lat", location.getLatitude());
        jsonGenerator.writeNumberField("lon", location.getLongitude());
        if (location.hasAccuracy()) {
            jsonGenerator.writeNumberField("", location.getAccuracy());
        }
        jsonGenerator.writeEndObject();
    }
}
