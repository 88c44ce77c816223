package com.cyletec;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.time.Duration;

/**
 * Jackson serializer
 * that writes a {@link Duration} as its ISO-8601 text, as InstantSerializer does for instants.
 */
public final class DowntimeSerializer extends StdSerializer<Duration> {
    public DowntimeSerializer() {
        super(Duration.class);
    }

    @Override
    public void serialize(Duration value, JsonGenerator jsonGenerator, SerializerProvider sp) throws IOException {
        if (value == null) {
            jsonGenerator.writeNull();
        } else {
            jsonGenerator.writeString(value.toString());
        }
    }
}
