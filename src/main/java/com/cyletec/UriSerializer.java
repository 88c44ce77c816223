/*
 * Jackson serializer that writes an Android Uri as its string form; the StdSerializer constructor
 * binds it to the Uri type.
 */
package com.cyletec;

import android.net.Uri;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

public final class UriSerializer extends StdSerializer<Uri> {
    public UriSerializer() {
        super(Uri.class);
    }

    @Override
    public void serialize(Uri value, JsonGenerator jsonGenerator, SerializerProvider sp) throws IOException {
        // A null Uri is written as JSON null instead of reaching toString.
        if (value == null) {
            jsonGenerator.writeNull();
        } else {
            jsonGenerator.writeString(value.toString());
        }
    }
}
