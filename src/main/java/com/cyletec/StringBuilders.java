package com.cyletec;

/**
 * StringBuilder steps of generated toString methods and messages.
 */
public abstract class StringBuilders {

    public static void appendAll(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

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

    public static String concat(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static StringBuilder concat(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    public static String finish(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Appends the value and the end to the builder given last.
     */
    public static String finish(Object value, String end, StringBuilder builder) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(Object first, Object second, Object third, Object fourth, Object fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    /**
     * first + firstNumber + second + secondNumber + third.
     */
    public static StringBuilder appendCounts(String first, int firstNumber, String second, String third, int secondNumber) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(firstNumber);
        builder.append(second);
        builder.append(secondNumber);
        builder.append(third);
        return builder;
    }

    /**
     * first + value + second + number + third: the number given first goes after the second text.
     */
    public static StringBuilder build(int number, String first, Object value, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(second);
        builder.append(number);
        builder.append(third);
        return builder;
    }

    /**
     * first + value + second + number + third: the number given first goes after the second text.
     */
    public static StringBuilder startToString(int number, String first, Object value, String second, String third) {
        return build(number, first, value, second, third);
    }
}
