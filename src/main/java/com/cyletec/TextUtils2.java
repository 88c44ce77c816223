/*
 * Static helpers that build strings, combine hash codes, fill maps or check for nulls, plus small
 * bridges to Moshi and Kotlin reflection and result types. Each method is independent and keeps no
 * state. Several StringBuilder helpers change the builder they are given and then return its whole
 * contents.
 */
package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.xml.sax.Attributes;
import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KMutableProperty1;

/**
 * Small shared helpers for string building, hashing and map or bundle access.
 */
public abstract class TextUtils2 {

    /**
     * The constant is appended directly after the fully qualified name, with no separator.
     */
    public static void appendClassName(Class clazz, StringBuilder builder, String constant) {
        builder.append(clazz.getName()).append(constant);
    }

    /**
     * The getClass calls throw NullPointerException for a null key or bundle. The value is looked
     * up by name, and Bundle.getInt returns 0 when the name is missing.
     */
    public static int getBundleInt(String key, Bundle bundle, String name) {
        key.getClass();
        bundle.getClass();
        return bundle.getInt(name);
    }

    public static int hashDateTime(LocalDateTime target, int offset, int multiplier) {
        // Hash-combining step: (hash + offset) * multiplier, where overflow wraps silently.
        return (target.hashCode() + offset) * multiplier;
    }

    public static int hashInts(int value, int offset, int multiplier) {
        // Integer.hashCode returns the value itself, so hashInts(7, 3, 31) is (7 + 3) * 31 = 310.
        return (Integer.hashCode(value) + offset) * multiplier;
    }

    public static int hashLong(int offset, long value, int multiplier) {
        // Long.hashCode folds the two 32-bit halves together with XOR before the offset is added.
        return (Long.hashCode(value) + offset) * multiplier;
    }

    public static String concatClass(Class tag, String prefix) {
        // String concatenation uses Class.toString, so the result reads like prefix + "class
        // com.x.Y", or "interface ..." for an interface.
        return prefix + tag;
    }

    public static String appendStringChar(StringBuilder builder, String text, char suffix) {
        // Returns the builder's whole contents, including anything it held before the call.
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendBooleanChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatMixed(String prefix, int first, String middle, String suffix, int second) {
        // The second int is appended before the suffix, so concatMixed("a", 1, "b", "c", 2) gives
        // "a1b2c". newBuilderMixed keeps the same order.
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static void putPair(HashMap map, String firstKey, Integer firstValue, int secondValue, String secondKey) {
        // firstValue may be null, which HashMap stores as a value. secondValue is boxed, and a key
        // that repeats is overwritten by the second put.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static StringBuilder newBuilderWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderMixed(String prefix, int first, String middle, String suffix, int second) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static String joinWithChar(char suffix, String prefix, String middle) {
        // The order is prefix, middle, then the char: joinWithChar('!', "a", "b") gives "ab!".
        return new StringBuilder(prefix).append(middle).append(suffix).toString();
    }

    public static String joinWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void putIntEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void requireNonNullAll(String first, String second, String third, String fourth, String fifth) {
        // Checked in parameter order, so the first null argument decides which check throws.
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        fifth.getClass();
    }

    public static String appendLongWithSuffix(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void appendWrappedLong(long value, String suffix, StringBuilder builder) {
        // Appending the boxed Long prints the same digits as appending the long directly.
        builder.append((Object) Long.valueOf(value));
        builder.append(suffix);
    }

    public static Moshi createAdapted(Moshi.Builder registry, PriceBigDecimalAdapter adapter, Moshi.Builder source) {
        // The adapter reaches the returned Moshi only when registry and source are the same
        // builder.
        registry.add(adapter);
        return source.build();
    }

    public static KMutableProperty1 createProperty(Class clazz,
                                                 String name,
                                                 String signature,
                                                 int flags,
                                                 ReflectionFactory factory) {
        // The flags argument is passed straight to the property reference constructor.
        return factory.mutableProperty1(new MutablePropertyReference1Impl(clazz, name, signature, flags));
    }

    public static LinkedHashSet errorSetFromMessage(String name, String jsonName, JsonReader reader, Object errors) {
        // Kotlin's Set.plus returns a new LinkedHashSet, leaving errors unchanged. Only the
        // message of the JsonDataException built by unexpectedNull is kept.
        return (LinkedHashSet) SetsKt.plus((Set) errors, Util.unexpectedNull(name, jsonName, reader).getMessage());
    }

    public static LinkedHashSet errorSetWithMessage(String name, String jsonName, JsonReader reader, Object errors) {
        // Same as errorSetFromMessage, but the message comes from missingProperty.
        return (LinkedHashSet) SetsKt.plus((Set) errors, Util.missingProperty(name, jsonName, reader).getMessage());
    }

    public static Ref.ObjectRef newHolder(Object result) {
        // Rethrows the stored exception when result is a failure. Otherwise the success value is
        // ignored and an empty holder with a null element is returned.
        ResultKt.throwOnFailure(result);
        return new Ref.ObjectRef();
    }
}
