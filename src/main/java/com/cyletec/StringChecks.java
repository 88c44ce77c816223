package com.cyletec;

import kotlin.text.StringsKt;

/**
 * Text checks that accept null.
 */
public abstract class StringChecks {

    /**
     * True when the text is not null and holds more than whitespace.
     */
    public static boolean hasText(CharSequence text) {
        return text != null && !StringsKt.isBlank(text);
    }
}
