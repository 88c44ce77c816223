package com.cyletec;

/**
 * StringBuilder steps of generated toString methods.
 */
public abstract class BuilderUtils {

    public static String appendAndBuild(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String appendAndFinish(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static void appendFour(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendParts(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
