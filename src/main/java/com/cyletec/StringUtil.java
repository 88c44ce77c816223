package com.cyletec;

/**
 * String concatenations and StringBuilder steps of generated toString methods and messages.
 */
public abstract class StringUtil {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * The value comes first and its prefix second.
     */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendClosing(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
