package com.cyletec;

/**
 * Helpers of the generated toString methods: they append the last values to a builder and return
 * its text.
 */
public abstract class StringBuilderUtils {

    public static String appendAndBuild(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendEnd(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendLast(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String build(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finishWithInt(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static void appendFields(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendValues(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String concat(Object first, Object second, Object third, Object fourth) {
        return "" + first + second + third + fourth;
    }
}
