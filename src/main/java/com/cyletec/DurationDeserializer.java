/*
 * Turns a JSON value into a java.time.Duration: strings are read as ISO-8601 durations and numbers
 * as time spans, while JSON null, a missing token or any other node type yields null.
 */
package com.cyletec;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.time.Duration;

public class DurationDeserializer extends StdDeserializer<Duration> {
    public DurationDeserializer() {
        super(Duration.class);
    }

    @Override
    public Duration deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        JsonToken token = p.getCurrentToken();
        if (token == null || token == JsonToken.VALUE_NULL) {
            return null;
        }
        JsonNode node = p.getCodec().readTree(p);
        if (node.isTextual()) {
            // Duration.parse accepts forms such as PT15M and throws a DateTimeParseException on
            // other text.
            return Duration.parse(node.asText());
        }
        // Fractional numbers are seconds, whole numbers are milliseconds.
        if (node.isFloatingPointNumber()) {
            // The cast truncates, so for example 2.5 becomes 2500 ms.
            return Duration.ofMillis((long) (node.doubleValue() * 1000));
        }
        if (node.isNumber()) {
            return Duration.ofMillis(node.numberValue().longValue());
        }
        return null;
    }
}
