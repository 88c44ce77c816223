package com.cyletec;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Small static helpers shared by many classes: string building and concatenation, cursor and
 * preference access, one-entry maps and a few arithmetic steps.
 */
public abstract class StringUtils {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * The value comes first and the prefix last, as in "duplicate element: " messages.
     */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String concat(StringBuilder builder, String text, Object value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    public static String concat2(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat3(String first, Object second, String third) {
        return first + second + third;
    }

    public static String join(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String format(Object first, Object second, Object third) {
        return "" + first + second + third;
    }

    public static String format(Object value, String prefix) {
        return prefix + value;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static void append(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendAll(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendAll(StringBuilder builder, Object first, Object second, Object third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static String appendAll(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void appendFields(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendFour(StringBuilder builder, Object first, Object second, Object third, Object fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String appendAndBuild(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndToString(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendClosing(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendLast(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendFloat(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendFloatAndClose(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String closeWithFloat(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendInt(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendIntAndSuffix(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendValue(StringBuilder builder, String text, Object value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    public static String buildMessage(StringBuilder builder, String text, Object value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    public static String buildString(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finishWith(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finishWithFlag(StringBuilder builder, boolean value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static StringBuilder builderOf(Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static StringBuilder newBuilder(Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static StringBuilder newBuilder(int capacity, String start) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(start);
        return builder;
    }

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static String readStringColumn(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static String requireString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setFlag(boolean value, MutableStateFlow state, Object unused) {
        state.setValue(Boolean.valueOf(value));
    }

    public static void setStateValue(boolean value, MutableStateFlow state, Object unused) {
        state.setValue(Boolean.valueOf(value));
    }

    public static Map<String, Boolean> pair(String key, boolean value) {
        return Collections.singletonMap(key, Boolean.valueOf(value));
    }

    public static Map<String, Boolean> toPair(String key, boolean value) {
        return Collections.singletonMap(key, Boolean.valueOf(value));
    }

    public static Map<String, Boolean> toTrackingString(String key, boolean value) {
        return Collections.singletonMap(key, Boolean.valueOf(value));
    }

    public static Map<String, Boolean> singletonMap(String key, boolean value) {
        return Collections.singletonMap(key, Boolean.valueOf(value));
    }

    public static HashMap mapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map unmodifiable(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static LayoutInflater from(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    public static LayoutInflater inflaterOf(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    public static LayoutInflater layoutInflaterFor(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    public static LayoutInflater layoutInflaterFrom(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    public static float dpToPx(View view, int dp) {
        return dp * view.getResources().getDisplayMetrics().density;
    }

    /**
     * (to - from) * fraction + offset.
     */
    public static float addScaledDifference(float to, float from, float fraction, float offset) {
        return (to - from) * fraction + offset;
    }

    public static float interpolate(float to, float from, float fraction, float offset) {
        return (to - from) * fraction + offset;
    }

    /**
     * (value - minus) / divisor + offset.
     */
    public static int combine(int value, int minus, int divisor, int offset) {
        return (value - minus) / divisor + offset;
    }

    /**
     * Takes the next element, which cannot be of the expected type, and returns the error to throw.
     */
    public static ClassCastException classCastOnNext(Iterator iterator) {
        iterator.next();
        return new ClassCastException();
    }

    /**
     * The padding that keeps the content at most maxWidth wide: (width - maxWidth) / divisor, but
     * never less than the given padding.
     */
    public static int limitToMaxWidth(int width, int maxWidth, int divisor, int padding) {
        return Math.max((width - maxWidth) / divisor, padding);
    }

    /**
     * Writes the presence flag and the size of the list, and returns the list for its elements.
     */
    public static <T> List<T> writeListHeader(Parcel dest, int flag, List<T> list) {
        dest.writeInt(flag);
        dest.writeInt(list.size());
        return list;
    }
}
