/*
 * JSON helpers: a surrogate-pair check for strings and a parser that reads one JsonElement through
 * a shared adapter.
 */
package com.cyletec;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.StringReader;

public abstract class JsonUtils {
    public static final JsonElementAdapter jsonElementAdapter = new JsonElementAdapter(0);

    public static boolean isWellFormed(String str) {
        int length = str.length();
        int i = 0;
        while (i != length) {
            char charAt = str.charAt(i);
            int i2 = i + 1;
            if (Character.isSurrogate(charAt)) {
                if (Character.isLowSurrogate(charAt) || i2 == length || !Character.isLowSurrogate(str.charAt(i2))) {
                    return false;
                }
                i += 2;
            } else {
                i = i2;
            }
        }
        return true;
    }

    public static JsonElement parseJson(String str) throws IOException {
        try {
            JsonReader2 jsonReader = new JsonReader2(new StringReader(str));
            // The reader is set to LEGACY_STRICT before the adapter consumes the input.
            jsonReader.setStrictness(ParseStrictness.LEGACY_STRICT);
            return jsonElementAdapter.read(jsonReader);
        } catch (NumberFormatException e) {
            // Malformed numbers are rethrown as IOException, so callers handle only one failure
            // type.
            throw new IOException(e);
        }
    }
}
