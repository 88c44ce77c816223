/*
 * Static helpers gathered in one class: builder-based string assembly, release of several resource
 * kinds, JSON writing through a Moshi adapter, parcel list reading and writing, null-checked
 * system-service and cursor lookups, and a hash step. Builder methods append in parameter order
 * unless noted. Those returning a String return the builder's whole content, not just the appended
 * part. The getClass calls act as null checks that throw NullPointerException.
 */
package com.cyletec;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

public abstract class ParcelListReader {
    /**
     * Appends the boolean as true or false between second and suffix; it returns nothing, so the
     * caller reads the builder.
     */
    public static void appendWithBoolean(StringBuilder builder, String first, String second, boolean flag, String suffix) {
        builder.append(first);
        builder.append(second);
        builder.append(flag);
        builder.append(suffix);
    }

    /**
     * Releases a resource by runtime type: close for AutoCloseable, shutdown and wait for
     * ExecutorService, recycle for TypedArray, and release for MediaMetadataRetriever and
     * MediaDrm.
     */
    public static void closeResource(Stream stream) throws Exception {
        if (stream instanceof AutoCloseable) {
            ((AutoCloseable) stream).close();
            return;
        } else if (stream instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) stream;
            // The shared common pool is skipped and left running, since other code depends on it.
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    boolean interrupted = false;

                    // Waits in one-day slices until the executor terminates. The first interrupt
                    // escalates to shutdownNow, and later interrupts just retry. The interrupt
                    // flag is restored after the loop so the caller still sees it.
                    while (true) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                service.shutdownNow();
                                interrupted = true;
                            }

                            terminated = false;
                        }

                        if (terminated) {
                            break;
                        }
                    }

                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        } else if (stream instanceof TypedArray) {
            ((TypedArray) stream).recycle();
            return;
        } else if (stream instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) stream).release();
            return;
        } else if ((Object) stream instanceof MediaDrm) {
            ((MediaDrm) (Object) stream).release();
            return;
        }
        // Reached when the argument is null or matches none of the types above.
        Log2.reportUnsupported();
    }

    /**
     * The boolean is the value written through the adapter; the flush then pushes buffered output
     * to the writer's sink.
     */
    public static void writeAndFlush(boolean nullSafe, JsonAdapter adapter, JsonWriter jsonWriter) throws IOException {
        adapter.toJson(jsonWriter, nullSafe);
        jsonWriter.flush();
    }

    /**
     * The boolean value is written first and the name only afterwards, so the name applies to
     * whatever the caller writes next.
     */
    public static void writeNamedValue(boolean nullSafe, JsonAdapter value, JsonWriter out, String name) throws IOException {
        value.toJson(out, nullSafe);
        out.name(name);
    }

    /**
     * One step of a multiply-accumulate hash. With hash 0, v 1.0f and prime 31, the float hash
     * 1065353216 times 31 overflows and wraps to -1333788672.
     */
    public static int hashCombine(int hash, float v, int prime) {
        return (Float.hashCode(v) + hash) * prime;
    }

    /**
     * Reads one element with the creator, appends it, and returns the two ints added, leaving the
     * counters to the caller.
     */
    public static int readParcelableInto(Parcelable.Creator creator, Parcel parcel, ArrayList list, int i_this_add_number, int i_main_add_number) {
        list.add(creator.createFromParcel(parcel));
        return i_this_add_number + i_main_add_number;
    }

    /**
     * The int is stored under the string key, so the value comes first and the key second: (5,
     * "k") yields a bundle with k = 5.
     */
    public static Bundle newIntBundle(int prefKey, String value) {
        Bundle bundle = new Bundle();
        bundle.putInt(value, prefKey);
        return bundle;
    }

    /**
     * from is only null-checked; the transaction is begun on to.
     */
    public static androidx.fragment.app.FragmentTransaction createFragmentTransaction(androidx.fragment.app.FragmentManager from, androidx.fragment.app.FragmentManager to) {
        from.getClass();
        return to.beginTransaction();
    }

    /**
     * Throws NullPointerException for a null context and also for an unrecognized service name,
     * for which getSystemService returns null.
     */
    public static Object getSystemServiceNonNull(Context context, String serviceName) {
        context.getClass();
        Object service = context.getSystemService(serviceName);
        service.getClass();
        return service;
    }

    public static Object systemService(Context context, String serviceName) {
        return getSystemServiceNonNull(context, serviceName);
    }

    /**
     * Removes startIndex characters from the front and countToRemove from the end: (2, 1,
     * "abcdef") gives "bcd". It throws StringIndexOutOfBoundsException when the two ranges
     * overlap.
     */
    public static String trimEnd(int countToRemove, int startIndex, String input) {
        return input.substring(startIndex, input.length() - countToRemove);
    }

    /**
     * The number follows the string despite the parameter order: (42, "id=") gives "id=42".
     */
    public static String concatLong(long value, String string) {
        StringBuilder sb = new StringBuilder(string);
        sb.append(value);
        return sb.toString();
    }

    /**
     * The holder is appended through its toString, or as the text null when it is null.
     */
    public static String concatObject(ValueHolder object, String string) {
        StringBuilder sb = new StringBuilder(string);
        sb.append(object);
        return sb.toString();
    }

    public static String appendClassName(Class<?> clazz, StringBuilder sb, String str) {
        sb.append(clazz.getName());
        sb.append(str);
        return sb.toString();
    }

    /**
     * The suffix sits between the two numbers: ("size ", 3, 4, "x") gives "size 3x4".
     */
    public static String concatIntPair(String baseString, int firstValue, int secondValue, String suffix) {
        StringBuilder sb = new StringBuilder(baseString);
        sb.append(firstValue);
        sb.append(suffix);
        sb.append(secondValue);
        return sb.toString();
    }

    public static String concatFragmentArg(String prefix, androidx.fragment.app.Fragment secondFragment, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(secondFragment);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concat(String mPath, String append) {
        return mPath + append;
    }

    /**
     * Reads column key + columnName from the cursor's current row. An absent column throws
     * IllegalArgumentException, and a null value throws NullPointerException.
     */
    public static String getStringColumn(String key, String columnName, Cursor cursor) {
        String str2 = cursor.getString(cursor.getColumnIndexOrThrow(key.concat(columnName)));
        str2.getClass();
        return str2;
    }

    public static String concatBuilder(String baseString, StringBuilder sb) {
        StringBuilder newSb = new StringBuilder(baseString);
        // The cast selects append(Object), which appends a copy of the other builder's current
        // text.
        newSb.append((Object) sb);
        return newSb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int firstValue, char suffix) {
        sb.append(firstValue);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Appends secondString, secondInt, thirdString, thirdInt, not in parameter order: (sb, 1,
     * "a=", 2, ", b=") adds "a=1, b=2".
     */
    public static String appendIntStringPair(StringBuilder sb, int secondInt, String secondString, int thirdInt, String thirdString) {
        sb.append(secondString);
        sb.append(secondInt);
        sb.append(thirdString);
        sb.append(thirdInt);
        return sb.toString();
    }

    public static String appendFourStrings(StringBuilder sb, String firstString, String secondString, String thirdString, String fourthString) {
        sb.append(firstString);
        sb.append(secondString);
        sb.append(thirdString);
        sb.append(fourthString);
        return sb.toString();
    }

    public static String appendList(StringBuilder builder, List values, String endString) {
        // The list goes in through its toString, for example [1, 2] for an ArrayList.
        builder.append(values);
        builder.append(endString);
        return builder.toString();
    }

    /**
     * The count is written before the iterator is returned, so the caller's elements follow the
     * size prefix in the parcel.
     */
    public static Iterator writeSizeAndIterate(List list, Parcel dest) {
        dest.writeInt(list.size());
        return list.iterator();
    }

    public static void checkFiveArgs(int first, int second, int third, int fourth, int fifth) {
        ViewUtils2.INSTANCE.packIntToHigh(first);
        ViewUtils2.INSTANCE.packIntToHigh(second);
        ViewUtils2.INSTANCE.packIntToHigh(third);
        ViewUtils2.INSTANCE.packIntToHigh(fourth);
        ViewUtils2.INSTANCE.packIntToHigh(fifth);
    }

    /**
     * A null argument returns at once; any other value goes to SwitchAdapter2.throwClassCast.
     */
    public static void warnIfNotNull(Object obj) {
        if (obj == null) {
            return;
        } else {
            SwitchAdapter2.throwClassCast();
        }
    }

    public static void appendIntStringIntString(StringBuilder builder, int first, String second, int third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Same as appendIntStringIntString with the string and int positions swapped.
     */
    public static void appendStringIntStringInt(StringBuilder builder, String first, int second, String third, int fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendStringLongString(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    public static void appendStringsAndList(StringBuilder builder, String first, String second, List values, String endString) {
        builder.append(first);
        builder.append(second);
        builder.append(values);
        builder.append(endString);
    }
}
