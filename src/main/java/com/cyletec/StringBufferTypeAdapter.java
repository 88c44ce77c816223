/*
 * Converts between JSON strings and StringBuffer, mapping a JSON null token to a null buffer and
 * passing null to value when writing a null buffer.
 */
package com.cyletec;

import java.io.IOException;

public class StringBufferTypeAdapter extends JsonAdapter2 {
    @Override
    public final Object read(JsonReader2 jsonReader2) {
        if (jsonReader2.peek() == JsonToken2.NULL) {
            // nextNull consumes the null token so the reader moves past it.
            jsonReader2.nextNull();
            return null;
        }
        return new StringBuffer(jsonReader2.nextString());
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object obj) throws IOException {
        StringBuffer stringBuffer = (StringBuffer) obj;
        jsonWriter2.value(stringBuffer == null ? null : stringBuffer.toString());
    }
}
