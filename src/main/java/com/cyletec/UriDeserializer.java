/*
 * Jackson deserializer that turns a JSON value into an Android Uri. A missing or JSON null token
 * gives null, and any other token is read as text and parsed.
 */
package com.cyletec;

import android.net.Uri;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

public final class UriDeserializer extends StdDeserializer<Uri> {
    public UriDeserializer() {
        super(Uri.class);
    }

    @Override
    public Uri deserialize(final JsonParser p, final DeserializationContext ctxt) throws IOException {
        final JsonToken token = p.currentToken();

        // A null token means the parser has no current token, which is treated the same as a JSON
        // null.
        if (token == null || token == JsonToken.VALUE_NULL) {
            return null;
        }

        final String uri = p.getValueAsString();

        return Uri.parse(uri);
    }
}
