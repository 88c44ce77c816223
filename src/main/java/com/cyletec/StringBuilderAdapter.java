/*
 * JSON adapter that reads a string token into a new StringBuilder and writes one back as its
 * string. JSON null maps to Java null in both directions.
 */
package com.cyletec;

import java.io.IOException;

public class StringBuilderAdapter extends JsonAdapter2 {
    @Override
    public final Object read(JsonReader2 jsonReader) {
        if (jsonReader.peek() != JsonToken2.NULL) {
            return new StringBuilder(jsonReader.nextString());
        }
        // Consuming the null token moves the reader past it before returning null.
        jsonReader.skipValue();
        return null;

    }

    @Override
    public final void write(JsonWriter2 jsonWriter, Object obj) throws IOException {
        StringBuilder sb = (StringBuilder) obj;
        jsonWriter.value(sb == null ? null : sb.toString());
    }


}
