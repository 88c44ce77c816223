package com.cyletec;

import android.graphics.Color;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

/**
 * Jackson deserializer that reads a color given as #RRGGBB or #AARRGGBB text (or a plain number)
 * into a color int.
 */
public final class ColorDeserializer extends StdDeserializer<Integer> {
    public ColorDeserializer() {
        super(Integer.class);
    }

    @Override
    public Integer deserialize(final JsonParser p, final DeserializationContext ctxt) throws IOException {
        final JsonToken token = p.currentToken();
        if (token == null || token == JsonToken.VALUE_NULL) {
            return null;
        }
        if (token == JsonToken.VALUE_NUMBER_INT) {
            return p.getIntValue();
        }
        return Color.parseColor(p.getValueAsString());
    }
}
