/*
 * Converts between JSON strings and java.net.URI, mapping JSON null to null in both directions.
 */
package com.cyletec;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader2 reader) {
        if (reader.peek() == JsonToken2.NULL) {
            reader.nextNull();
            return null;
        } else {
            try {
                String nextString = reader.nextString();
                // The literal text "null" also reads as null; any other text that is not a valid
                // URI throws WrappedException4 wrapping the URISyntaxException.
                if (nextString.equals("null")) {
                    return null;
                }
                return new URI(nextString);
            } catch (URISyntaxException e) {
                throw new WrappedException4(e);
            }
        }
    }

    @Override
    public final void write(JsonWriter2 writer, Object value) throws IOException {
        URI uri = (URI) value;
        // Writes the ASCII form, so non-ASCII characters come out percent-encoded.
        writer.value(uri == null ? null : uri.toASCIIString());
    }

}
