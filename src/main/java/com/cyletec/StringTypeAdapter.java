/*
 * Reads any non-null JSON scalar as a String and writes Strings back.
 */
package com.cyletec;

import java.io.IOException;

public class StringTypeAdapter extends com.cyletec.JsonAdapter2 {
    @Override
    public final Object read(com.cyletec.JsonReader2 jsonReader) {
        com.cyletec.JsonToken2 peek = jsonReader.peek();
        if (peek == com.cyletec.JsonToken2.NULL) {
            jsonReader.nextNull();
            return null;
        } else if (peek == com.cyletec.JsonToken2.BOOLEAN) {
            // A JSON boolean becomes the text "true" or "false"; every other non-null token is
            // handed to nextString.
            return Boolean.toString(jsonReader.nextBoolean());
        } else {
            return jsonReader.nextString();
        }
    }

    @Override
    public final void write(com.cyletec.JsonWriter2 jsonWriter, Object value) throws IOException {
        // Any non-String value throws ClassCastException at the cast.
        jsonWriter.value((String) value);
    }
}
