/*
 * Reads and writes byte values as JSON integers and keeps JSON null as null. Reading rejects any
 * integer outside -128 to 255 with a JsonSyntaxError that names the value.
 */
package com.cyletec;

import java.io.IOException;

public class ByteTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            int value = reader.nextInt();
            // Values up to 255 are accepted as unsigned bytes.
            if (value <= 255) {
                if (value >= -128) {
                    // For example, 200 passes both checks and narrows to -56. Values such as 256
                    // or -129 fall through to the error below.
                    return Byte.valueOf((byte) value);
                }
            }
            StringBuilder message = TextUtils2.newBuilderWithInt(value, "Lossy conversion from ", " to byte; at path ");
            message.append(reader.x());
            throw new JsonSyntaxError(message.toString());
        } catch (NumberFormatException e) {
            // Tokens that nextInt cannot read as an int surface as NumberFormatException and are
            // rewrapped as JsonSyntaxError.
            throw new JsonSyntaxError(e);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            writer.nullValue();
        } else {
            // The value is narrowed before writing, so 300 is written as 44.
            writer.value((long) number.byteValue());
        }
    }
}
