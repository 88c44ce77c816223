/*
 * A value holder whose int type selects how it behaves. Types 0–3 are the named constants built in
 * the static block. Type 4 takes its value from the default provider and type 6 copies text from a
 * TextHolder. The string value serves as a URL base for buildUrl, as the error_description written
 * into a JSON "params" object, and as the backing text for the char-sequence methods. toString
 * returns the value only for types 0–3 and 5.
 */
package com.cyletec;

import android.net.Uri;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class OAuthError
        implements JsonParamsWriter, IndexedCharSequence {
    public static final OAuthError TINK_0;
    public static final OAuthError CRUNCHY_0;
    public static final OAuthError NO_PREFIX_0;
    public static final OAuthError TINK_1;
    public static final OAuthError CRUNCHY_1;
    public static final OAuthError NO_PREFIX_1;
    public static final OAuthError TINK_2;
    public static final OAuthError CRUNCHY_2;
    public static final OAuthError NO_PREFIX_2;
    public static final OAuthError SHA256_3;
    public static final OAuthError SHA384_3;
    public static final OAuthError SHA512_3;
    public static OAuthError cached_3;
    /**
     * The type is fixed at construction, and toString chooses its output from it.
     */
    public final int type;
    public String value;

    public OAuthError(TextHolder other) {
        this.type = 6;
        this.value = other.text;
    }

    public OAuthError() {
        this.type = 4;
        // The value is cast to String, so the default provider must supply a string.
        this.value = (String) ValueProviders.defaultProvider.get();
    }

    public String buildUrl(Map parameters) {
        Uri.Builder builder = Uri.parse(this.value).buildUpon();
        // Each entry is appended in the map's iteration order; a key or value that is not a String
        // throws ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return builder.build().toString();
    }

    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        Object defaults = JsonDefaults.instance;
        writer.name("params").beginObject();
        String str2 = this.value;
        // A null value yields an empty params object instead of a null description.
        if (str2 != null) {
            writer.name("error_description").value(str2);
        }
        writer.endObject();
    }

    @Override
    public final char charAt(int i) {
        return this.value.charAt(i);
    }

    @Override
    public final int indexOf(int c) {
        // Fixed answers: indexOf is always -1 and isSupported is always false, whatever the
        // argument.
        return -1;
    }

    @Override
    public final boolean isSupported(int radix) {
        return false;
    }

    @Override
    public final int length() {
        return this.value.length();
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return this.value.subSequence(start, end);
    }

    public final String toString() {
        // Types 4 and 6 fall through to Object.toString, even though they hold a value.
        int n = this.type;
        switch (n) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
                return this.value;
        }
        return super.toString();
    }

    static {
        // The constants come in groups sharing a type: TINK, CRUNCHY and NO_PREFIX for types 0, 1
        // and 2, and three SHA names for type 3.
        TINK_0 = new OAuthError("TINK", 0);
        CRUNCHY_0 = new OAuthError("CRUNCHY", 0);
        NO_PREFIX_0 = new OAuthError("NO_PREFIX", 0);
        TINK_1 = new OAuthError("TINK", 1);
        CRUNCHY_1 = new OAuthError("CRUNCHY", 1);
        NO_PREFIX_1 = new OAuthError("NO_PREFIX", 1);
        TINK_2 = new OAuthError("TINK", 2);
        CRUNCHY_2 = new OAuthError("CRUNCHY", 2);
        NO_PREFIX_2 = new OAuthError("NO_PREFIX", 2);
        SHA256_3 = new OAuthError("SHA256", 3);
        SHA384_3 = new OAuthError("SHA384", 3);
        SHA512_3 = new OAuthError("SHA512", 3);
    }

    public OAuthError(String string, int type) {
        this.type = type;
        this.value = string;
    }

    /**
     * The value stays null, so for types 0–3 and 5 toString returns null and writeTo omits
     * error_description.
     */
    public OAuthError(int type) {
        this.type = type;
    }
}
