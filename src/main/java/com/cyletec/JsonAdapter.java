/*
 * Base for JSON adapters: subclasses supply read and write, and this class handles string
 * conversion through an okio Buffer plus null-safe wrapping.
 */
package com.cyletec;

import java.io.IOException;
import okio.Buffer;

public abstract class JsonAdapter {
    public abstract Object read(JsonReader jsonReader);

    public final Object fromJson(String string) {
        Buffer buffer = new Buffer();
        buffer.writeUtf8(string);
        JsonUtf8Reader jsonReaderJsonUtf8Reader = new JsonUtf8Reader(buffer);
        Object kotlinHttpUrl = read(jsonReaderJsonUtf8Reader);
        // Unless this is a LenientAdapter, trailing tokens after the first value make the result
        // null and log a warning.
        if (!isNullSafe()) {
            if (jsonReaderJsonUtf8Reader.peek() != JsonReaderToken.END_DOCUMENT) {
                Logger4.warn("JSON document was not fully consumed.");
                kotlinHttpUrl = null;
            }
        }
        return kotlinHttpUrl;
    }

    public boolean isNullSafe() {
        return this instanceof LenientAdapter;
    }

    public final NullSafeJsonAdapter nullSafe() {
        // Returning an existing wrapper avoids wrapping the same adapter twice.
        if (this instanceof NullSafeJsonAdapter) {
            return (NullSafeJsonAdapter) this;
        }
        return new NullSafeJsonAdapter(this);
    }

    public final String toJson(Object value) {
        Buffer buffer = new Buffer();
        try {
            write(new JsonUtf8Writer(buffer), value);
            return buffer.readUtf8();
        } catch (IOException e) {
            Logger2.error(e);
            return null;
        }
    }

    public abstract void write(JsonWriter jsonWriter, Object obj) throws IOException;
}
