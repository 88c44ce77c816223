/*
 * Gathers stateless static helpers: hash chain steps of the form (part + hash) * multiplier,
 * integer sums, string and StringBuilder assembly, null checks done through getClass(), small
 * collection factories and emptiness tests, messages sent to Reporter, a Parcel binder read, and
 * two closers that pick an action by the runtime type of a resource. Each method depends only on
 * its arguments and the static calls it makes. Inside the closers, anything thrown goes through
 * sneakyThrow, so checked exceptions escape without being declared.
 */
package com.cyletec;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CollectionUtils2 {
    /**
     * Takes exactly one element from the iterator. A null element throws NullPointerException
     * before anything is added, so this method never adds a null to the list. An exhausted
     * iterator throws from next().
     */
    public static void addNext(Iterator iterator, ArrayList list) {
        Object o = iterator.next();
        Objects.requireNonNull(o);
        list.add(o);
    }

    /**
     * Adds three offsets to the size that Measures.sizeOf reports for value; int overflow wraps
     * silently.
     */
    public static int measureSum(int value, int first, int second, int third) {
        return Measures.sizeOf(value) + first + second + third;
    }

    public static int lengthSum(int first, int second, String text) {
        return text.length() + first + second;
    }

    /**
     * Performs one step of a hash chain: the float's raw bits are added to the running hash and
     * the sum is multiplied. Example: value 0.0f has bits 0, so hash 1 and multiplier 31 give 31.
     * Because floatToIntBits is used, 0.0f and -0.0f give different results.
     */
    public static int hashFloat(int hash, float value, int multiplier) {
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }

    public static int measureSum(int value, int first, int second) {
        return Measures.sizeOf(value) + first + second;
    }

    /**
     * Evaluates left to right, so first 5, second 3, subtracted 4 and third 2 give 6.
     */
    public static int sumDifference(int first, int second, int subtracted, int third) {
        return first + second - subtracted + third;
    }

    /**
     * Integer division truncates before the offset is added. Example: value 10, numerator 3,
     * denominator 4, offset 1 and minimum 5 give 30 / 4 = 7, then 8, and 8 is returned. A zero
     * denominator throws ArithmeticException.
     */
    public static int scaledAtLeast(int value, int numerator, int denominator, int offset, int minimum) {
        return Math.max(value * numerator / denominator + offset, minimum);
    }

    /**
     * Performs the same chain step as hashFloat but uses the string's hashCode; a null text throws
     * NullPointerException.
     */
    public static int hashString(int hash, int multiplier, String text) {
        return (text.hashCode() + hash) * multiplier;
    }

    public static int combineStringHash(int hash, int multiplier, String text) {
        return hashString(hash, multiplier, text);
    }

    public static int hashList(int hash, int multiplier, List list) {
        return (list.hashCode() + hash) * multiplier;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so hash 0 with multiplier 31 gives
     * 38161 or 38347.
     */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    /**
     * Reads a strong binder at the parcel's current position, wraps it through
     * RemoteServiceStub.asInterface, and then recycles the parcel. The caller must not use the
     * parcel after this call.
     */
    public static RemoteService readRemoteService(Parcel parcel) {
        RemoteService service = RemoteServiceStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return service;
    }

    /**
     * Calls getClass() only as a null check: a null argument throws NullPointerException.
     * Otherwise the exception is returned rather than thrown, so the caller throws it.
     */
    public static ClassCastException classCastException(Object o) {
        o.getClass();
        return new ClassCastException();
    }

    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatWithInt(int value, String prefix) {
        return appendInt(value, prefix);
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static String concat5(String first, String second, String third, String fourth, String fifth) {
        return concat(first, second, third, fourth, fifth);
    }

    /**
     * Appends to the caller's builder, which keeps the added text afterward; anything already in
     * the builder is part of the returned string.
     */
    public static String buildString(StringBuilder builder, String prefix, int value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder builderWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Only null-checks the argument through getClass(). The result is always a new, empty list
     * that holds none of the argument's elements.
     */
    public static ArrayList newListFor(List list) {
        list.getClass();
        return new ArrayList<>();
    }

    public static <T> ArrayList<T> newArrayList(List<?> list) {
        list.getClass();
        return new ArrayList<>();
    }

    public static HashMap mapOf(Class type, ClassBinding binding) {
        HashMap map = new HashMap<>();
        map.put(type, binding);
        return map;
    }

    /**
     * The capacity only sizes the builder's first buffer; a negative capacity throws
     * NegativeArraySizeException.
     */
    public static void reportSized(int capacity, int value, String prefix) {
        Reporter.report(new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    /**
     * Reads the recorded time from System.currentTimeMillis and only checks timeSource for null.
     */
    public static void recordNow(TimeSource timeSource, TimestampRecorder recorder, String event) {
        timeSource.getClass();
        recorder.record(System.currentTimeMillis(), event);
    }

    /** Closes or releases the given resource; executors other than the common pool are shut down and awaited. */
    public static void closeResource(AutoCloseable closeable) {
        try {
            if (closeable instanceof AutoCloseable) {
                closeable.close();
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) closeable;
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        int interrupted = 0;
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (interrupted == 0) {
                                    service.shutdownNow();
                                    interrupted = 1;
                                }
                            }
                        }
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
                return;
            }
            if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
                return;
            }
            if (closeable instanceof MediaDrm) {
                ((MediaDrm) closeable).release();
                return;
            }
            // A null argument fails every instanceof test and ends up here.
            CloseFailures.unsupportedType();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Closes or releases the given object; executors other than the common pool are shut down and awaited. */
    public static void closeObject(Object o) {
        try {
            // Checks run in order, so an object that is both AutoCloseable and an ExecutorService
            // is closed through close() and the shutdown loop is skipped.
            if (o instanceof AutoCloseable) {
                ((AutoCloseable) o).close();
                return;
            }
            if (o instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) o;
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        // Calling shutdown stops new submissions but lets queued tasks finish; the
                        // loop then waits in one-day slices until termination.
                        service.shutdown();
                        int interrupted = 0;
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                // The first interrupt cancels running tasks through shutdownNow.
                                // Later interrupts are swallowed and the wait goes on, so the
                                // method returns only once the executor has terminated.
                                if (interrupted == 0) {
                                    service.shutdownNow();
                                    interrupted = 1;
                                }
                            }
                        }
                        // Restores the interrupt status that the caught InterruptedException
                        // cleared, so callers still see it.
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (o instanceof TypedArray) {
                ((TypedArray) o).recycle();
                return;
            }
            if (o instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) o).release();
                return;
            }
            if (o instanceof MediaDrm) {
                ((MediaDrm) o).release();
                return;
            }
            CloseFailures.unsupportedType();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * String.valueOf turns a null value into "null", so prefix "x=" with a null value reports
     * "x=null"; a null prefix throws.
     */
    public static void reportConcat(String value, String prefix) {
        Reporter.report(prefix.concat(String.valueOf(value)));
    }

    /**
     * Throws NullPointerException at the first null, checking first, second and third in that
     * order.
     */
    public static void checkNotNull(String first, String second, String third) {
        first.getClass();
        second.getClass();
        third.getClass();
    }

    /**
     * Appends the text before the value: a builder holding "a", value 2 and text ":" report "a:2",
     * and the builder keeps that content.
     */
    public static void reportBuilt(StringBuilder builder, int value, String text) {
        builder.append(text);
        builder.append(value);
        Reporter.report(builder.toString());
    }

    public static void copyUnmodifiable(HashMap map) {
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    public static void addAll(HashSet set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    /**
     * Null and empty both give false; only a non-null collection with at least one element gives
     * true.
     */
    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(Map map) {
        return map != null && !map.isEmpty();
    }

    public static boolean isNonEmpty(Collection collection) {
        return isNotEmpty(collection);
    }

    public static boolean hasItems(Collection collection) {
        return isNotEmpty(collection);
    }

    public static boolean hasEntries(Map map) {
        return isNotEmpty(map);
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so any throwable, checked or
        // not, is thrown as it is. The declared return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
