package com.cyletec;

/**
 * String concatenations and StringBuilder steps of generated toString methods and messages.
 */
public abstract class StringConcat {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String concat(Object first, Object second, Object third, Object fourth) {
        return "" + first + second + third + fourth;
    }

    public static String concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String join(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }

    public static String of(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }

    /**
     * The value comes first and its prefix second.
     */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }

    /**
     * The value comes first and its prefix second.
     */
    public static String prepend(Object value, String prefix) {
        return prefix + value;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
