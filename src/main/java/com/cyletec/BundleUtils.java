package com.cyletec;

import android.os.Bundle;
import androidx.core.os.BundleCompat;

import java.util.concurrent.ExecutorService;

/**
 * Small static helpers for argument bundles and string building. The rest of this helper stands
 * in {@link TextUtils2}.
 */
public abstract class BundleUtils {
    public static final Object lock = new Object();
    public static ExecutorService executor;

    public static String requireString(String key, Bundle bundle) {
        String value = bundle.getString(key);
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return value;
    }

    public static String getStringArgument(String key, Bundle bundle) {
        return requireString(key, bundle);
    }

    public static Bundle requireBundle(String key, Bundle bundle) {
        Bundle value = bundle.getBundle(key);
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return value;
    }

    public static String readString(String key, Bundle bundle) {
        return requireString(key, bundle);
    }

    public static String requireValue(String key, Bundle bundle) {
        return requireString(key, bundle);
    }

    public static String getString(String key, Bundle bundle) {
        return requireString(key, bundle);
    }

    public static String getStringArg(String key, Bundle bundle) {
        return requireString(key, bundle);
    }

    public static Bundle getBundle(String key, Bundle bundle) {
        return requireBundle(key, bundle);
    }

    public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
        return BundleCompat.getParcelable(bundle, key, clazz);
    }

    public static Bundle bundleOfInt(int value, String key) {
        Bundle bundle = new Bundle(1);
        bundle.putInt(key, value);
        return bundle;
    }

    public static Bundle of(int value, String key) {
        return bundleOfInt(value, key);
    }

    public static Bundle singleEntry(int value, String key) {
        return bundleOfInt(value, key);
    }

    public static Bundle create(int value, String key) {
        return bundleOfInt(value, key);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static String appendAndBuild(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String text, Object value, String suffix) {
        builder.append(text);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Throws the SQLite error with its result code (21 is SQLITE_MISUSE); never returns normally.
     */
    public static void fail(int errorCode, String message) {
        throw new android.database.sqlite.SQLiteException("Error code: " + errorCode + ", message: " + message);
    }
}
