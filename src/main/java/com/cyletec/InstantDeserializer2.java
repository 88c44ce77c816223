package com.cyletec;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.time.Instant;

/**
 * Jackson deserializer for an {@link Instant}: ISO-8601 text, or a number of epoch milliseconds.
 */
public final class InstantDeserializer2 extends StdDeserializer<Instant> {
    public InstantDeserializer2() {
        super(Instant.class);
    }

    @Override
    public Instant deserialize(final JsonParser p, final DeserializationContext ctxt) throws IOException {
        final JsonToken token = p.currentToken();
        if (token == null || token == JsonToken.VALUE_NULL) {
            return null;
        }
        if (token == JsonToken.VALUE_NUMBER_INT) {
            return Instant.ofEpochMilli(p.getLongValue());
        }
        return Instant.parse(p.getValueAsString());
    }
}
