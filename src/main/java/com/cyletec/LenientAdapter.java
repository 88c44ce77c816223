/*
 * Wraps another JSON adapter so that each read and each write runs with the reader or writer
 * switched to lenient mode.
 */
package com.cyletec;

import java.io.IOException;

public final class LenientAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public LenientAdapter(JsonAdapter jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        // The caller's leniency setting is saved here and restored in finally. It therefore
        // survives even when the delegate throws, and nested wrappers each restore their own saved
        // value.
        boolean lenient = reader.lenient;
        reader.lenient = true;
        try {
            return delegate.fromJson(reader);
        } finally {
            reader.lenient = lenient;
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        boolean lenient = writer.lenient;
        writer.lenient = true;
        try {
            delegate.toJson(writer, obj);
        } finally {
            writer.lenient = lenient;
        }
    }

    @Override
    public final String toString() {
        return delegate + ".lenient()";
    }
}
