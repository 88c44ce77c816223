package com.cyletec;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.util.Iterator;
import java.util.List;

/**
 * Shared helper steps: toString builder steps, hash steps of
 * generated hashCode methods, parcel list reads and writes, int result bundles and prefixed
 * cursor columns.
 */
public abstract class PrimitiveHelpers {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatLong(long value, String text) {
        return text + value;
    }

    public static String concatIntPair(String text, int first, int second, String text2) {
        return text + first + text2 + second;
    }

    public static String concatAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static String appendFourStrings(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static String appendIntStringPair(StringBuilder builder, int a, String b, int c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static String appendIntChar(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendList(StringBuilder builder, List list, String end) {
        builder.append(list);
        builder.append(end);
        return builder.toString();
    }

    public static void appendFields(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void appendStringsAndList(StringBuilder builder, Object a, String b, List c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void appendWithBoolean(StringBuilder builder, Object a, String b, boolean c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void appendStringLongString(StringBuilder builder, String a, long b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }

    public static int hashCombine(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static void checkStateStrict(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static Bundle newIntBundle(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static Bundle bundleOf(int value, String key) {
        return newIntBundle(value, key);
    }

    public static <T> int readParcelableInto(Parcelable.Creator<T> creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    public static <T> int addFromParcel(Parcelable.Creator<T> creator, Parcel parcel, List list, int index, int step) {
        return readParcelableInto(creator, parcel, list, index, step);
    }

    public static <T> Iterator<T> writeSizeAndGetIterator(List<T> list, Parcel dest) {
        dest.writeInt(list.size());
        return list.iterator();
    }

    public static String getStringColumn(String prefix, String name, Cursor cursor) {
        int index = cursor.getColumnIndexOrThrow(prefix + name);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager owner) {
        return manager.beginTransaction();
    }
}
