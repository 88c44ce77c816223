/*
 * JSON adapter that reads numbers as float and writes any Number as a Float, mapping JSON null to
 * and from Java null.
 */
package com.cyletec;

import java.io.IOException;

/**
 * 实现float类型的强转
 */
public class FloatTypeAdapter extends JsonAdapter2 {
    @Override
    public final Object read(JsonReader2 jsonReader) {
        if (jsonReader.peek() == JsonToken2.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // Reads a double and narrows it, so precision beyond float is lost.
        return (float) jsonReader.nextDouble();
    }

    @Override
    public final void write(JsonWriter2 jsonWriter, Object obj) throws IOException {
        var number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
            return;
        }
        // A non-Float such as Integer 3 is converted to 3.0f; a Float passes unchanged.
        jsonWriter.value(!(number instanceof Float) ? Float.valueOf(number.floatValue()) : number);
    }
}
