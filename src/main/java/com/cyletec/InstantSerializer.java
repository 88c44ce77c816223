package com.cyletec;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.time.Instant;

/**
 * Jackson serializer that writes an {@link Instant} as its ISO-8601 text.
 */
public final class InstantSerializer extends StdSerializer<Instant> {
    public InstantSerializer() {
        super(Instant.class);
    }

    @Override
    public void serialize(Instant value, JsonGenerator jsonGenerator, SerializerProvider sp) throws IOException {
        if (value == null) {
            jsonGenerator.writeNull();
        } else {
            jsonGenerator.writeString(value.toString());
        }
    }
}
