package com.cyletec;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.util.Locale;

/**
 * Jackson serializer that writes a color int as #AARRGGBB text.
 */
public final class ColorSerializer extends StdSerializer<Integer> {
    public ColorSerializer() {
        super(Integer.class);
    }

    @Override
    public void serialize(Integer value, JsonGenerator jsonGenerator, SerializerProvider sp) throws IOException {
        if (value == null) {
            jsonGenerator.writeNull();
        } else {
            jsonGenerator.writeString(String.format(Locale.US, "#%08X", value));
        }
    }
}
