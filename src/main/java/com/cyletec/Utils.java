package com.cyletec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Static helpers of the generated toString and hashCode methods, of list copies and of closing
 * resources.
 */
public abstract class Utils {

    public static int combineStringHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashWithString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashWith(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineListHash(int hash, int multiplier, List value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineBoolHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineFloatHash(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }

    public static String concat4(Object first, Object second, Object third, Object fourth) {
        return "" + first + second + third + fourth;
    }

    public static String concat5(Object first, Object second, Object third, Object fourth, Object fifth) {
        return "" + first + second + third + fourth + fifth;
    }

    /**
     * The number comes first and the text before it last: concatWithInt(3, "size: ") is "size: 3".
     */
    public static String concatWithInt(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder buildFive(Object first, Object second, Object third, Object fourth, Object fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    public static StringBuilder builderOf(Object first, Object second, Object third, Object fourth, Object fifth) {
        return buildFive(first, second, third, fourth, fifth);
    }

    public static StringBuilder startBuilder(Object first, Object second, Object third, Object fourth, Object fifth) {
        return buildFive(first, second, third, fourth, fifth);
    }

    public static StringBuilder concatToBuilder(Object first, Object second, Object third, Object fourth, Object fifth) {
        return buildFive(first, second, third, fourth, fifth);
    }

    public static StringBuilder buildLong(String text, long value, String end) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(value);
        builder.append(end);
        return builder;
    }

    public static void addNext(Iterator iterator, Collection target) {
        target.add(iterator.next());
    }

    public static void addNextTo(Iterator iterator, Collection target) {
        target.add(iterator.next());
    }

    /**
     * A new empty list, to be filled from the given one.
     */
    public static ArrayList newArrayList(List source) {
        source.getClass();
        return new ArrayList();
    }

    public static ArrayList newListFor(List source) {
        source.getClass();
        return new ArrayList();
    }

    public static void checkNotNull(Object first, Object second, Object third) {
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    public static void closeObject(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    public static void closeResource(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
