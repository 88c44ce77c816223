package com.cyletec;

import kotlin.text.StringsKt;

/**
 * Number parsing helpers for text.
 */
public abstract class StringExtensions {

    /**
     * The text as an Integer, or null when it is not a whole number.
     */
    public static Integer toNumberOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /**
     * The sort key of a place number: its numeric value, or null for text that is not a number.
     */
    public static Integer naturalKey(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
