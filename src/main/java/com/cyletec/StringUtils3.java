package com.cyletec;

/**
 * Null-safe checks on strings.
 */
public final class StringUtils3 {
    private StringUtils3() {
    }

    /** True when the string is non-null and has at least one character. */
    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /** Same as {@link #isNotEmpty(String)}. */
    public static boolean hasValue(String value) {
        return isNotEmpty(value);
    }

    /** True when the string is non-null and holds a character other than whitespace. */
    public static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
