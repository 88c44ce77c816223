package com.cyletec;

/**
 * String concatenations and StringBuilder steps of generated toString methods and messages.
 */
public abstract class TextBuilders {

    public static void appendAll(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String appendAndToString(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static StringBuilder of(Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
