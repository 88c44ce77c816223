/*
 * Helpers for JSON error messages, Compose composition-local maps, packed index segments and point
 * bounds. JSON error text embeds a shortened copy of the input built by abbreviateInput.
 * Composition values are either looked up in a LocalValueMap or collected into a new one from
 * provided values.
 */
package com.cyletec;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.CompositionLocalMap;

import android.graphics.RectF;

public abstract class ComposeJsonUtils {
    public static final IndexedProvider pool = new IndexedProvider(28);

    /**
     * Input of 200 or more characters is shortened. With i of -1 it keeps the last 60 characters;
     * otherwise it keeps a window of 30 characters either side of i, adding "....." where text was
     * cut. Example: length 500 and i of 100 give "....." plus characters 70 to 129 plus ".....".
     */
    public static final CharSequence abbreviateInput(int i, CharSequence charSequence) {
        if (charSequence.length() < 200) {
            return charSequence;
        }
        if (i == -1) {
            int length = charSequence.length() - 60;
            if (length <= 0) {
                return charSequence;
            }
            return "....." + ((Object) charSequence.subSequence(length, charSequence.length()));
        }
        int i2 = i - 30;
        int i3 = i + 30;
        // A window starting at index 0 or before gets no leading marker; for i of 10 the start of
        // -20 is clamped to 0.
        String str = i2 <= 0 ? "" : ".....";
        return TextUtils2.newBuilder(str).append(charSequence.subSequence(i2 < 0 ? 0 : i2, i3 > charSequence.length() ? charSequence.length() : i3).toString()).append(i3 >= charSequence.length() ? "" : ".....").toString();
    }

    public static final Object resolveLocalValue(LocalValueMap localMap, androidx.compose.runtime.e key) {
        Object obj = localMap.get(key);
        if (obj == null) {
            // When the key is absent from the map, the value from key.b() is used instead.
            obj = key.b();
        }
        // Whatever was found must be a ValueProvider8, which computes the final value against the
        // same map.
        return ((ValueProvider8) obj).readValue(localMap);
    }

    public static final MessageException newUnexpectedTokenException(int i, CharSequence charSequence, String str) {
        String str2 = str + "\nJSON input: " + abbreviateInput(i, charSequence);
        // With a negative offset the message carries no offset prefix, and abbreviateInput shows
        // only the input's tail when the offset is -1.
        if (i >= 0) {
            str2 = "Unexpected JSON token at offset " + i + ": " + ((Object) str2);
        }
        return new MessageException(str2);
    }

    // Extracts the 5-bit segment of the index at the given shift.
    public static final int indexSegment(int index, int shift) {
        return index >> shift & 0x1f;
    }

    public static final void throwTrailingComma(JsonLexer lexer, String entity) {
        String message = "Trailing comma before the end of JSON ".concat(entity);
        lexer.fail(lexer.position - 1, message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        // If fail returns, throw null raises a NullPointerException, so the method never completes
        // normally.
        throw null;
    }

    /**
     * Reads the array as interleaved x,y coordinates, rounds each to one decimal place and returns
     * their bounding box.
     */
    public static RectF pathBounds(float[] points) {
        // The box starts inverted so that the first point sets all four edges.
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Starting at 1 and stepping by 2 pairs each y with the x before it; an odd trailing value
        // is ignored.
        for (int i = 1; i < points.length; i += 2) {
            float f = 10;
            // Example: 1.26 times 10 rounds to 13, and 13 divided by 10 gives 1.3.
            float round = Math.round(points[i - 1] * f) / f;
            float round2 = Math.round(points[i] * f) / f;
            float f2 = rectF.left;
            if (round < f2) {
                f2 = round;
            }
            rectF.left = f2;
            float f3 = rectF.top;
            if (round2 < f3) {
                f3 = round2;
            }
            rectF.top = f3;
            float f4 = rectF.right;
            if (!(round > f4)) {
                round = f4;
            }
            rectF.right = round;
            float f5 = rectF.bottom;
            if (!(round2 > f5)) {
                round2 = f5;
            }
            rectF.bottom = round2;
        }
        // For an empty array the box stays at +inf, +inf, -inf, -inf, and sort swaps it to -inf,
        // -inf, +inf, +inf.
        rectF.sort();
        return rectF;
    }

    /**
     * Builds a new map holding only the provided values that may override, or whose key
     * parentScope lacks. Each value comes from key.c, given the provided value and fallbackScope's
     * current provider for that key.
     */
    public static final LocalValueMap composeStaticValues(ProvidedValue[] values, LocalValueMap parentScope, LocalValueMap fallbackScope) {
        CompositionLocalMap empty = LocalValueMap.EMPTY;
        LocalValueMapBuilder builder = new LocalValueMapBuilder(empty);
        builder.source = empty;
        for (ProvidedValue value : values) {
            androidx.compose.runtime.e key = (androidx.compose.runtime.e) value.local;
            if (value.canOverride || !parentScope.containsKey(key)) {
                builder.put(key, key.c(value, (ValueProvider8) fallbackScope.get(key)));
            }
        }
        return builder.build();
    }
}
