/*
 * Reads URLs from text and writes them back as external-form strings, or null.
 */
package com.cyletec;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends g7a {
    @Override
    public final Object read(gp4 reader) throws MalformedURLException {
        // Both kp4.NULL and the literal text "null" give null, and other text that is not a valid
        // URL throws MalformedURLException.
        if (reader.n0() == kp4.NULL) {
            reader.j0();
            return null;
        }
        String text = reader.l0();
        if (!text.equals("null")) {
            return new URL(text);
        }
        return null;
    }

    @Override
    public final void write(xp4 writer, Object value) throws IOException {
        URL url = (URL) value;
        writer.i0(url == null ? null : url.toExternalForm());
    }
}
