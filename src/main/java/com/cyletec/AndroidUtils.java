/*
 * Static Android helpers covering total-memory lookup, device-environment checks, resource-id
 * lookup, quiet closing and reading of streams, SHA-1 hex digests, and view alpha access.
 * getEnvironmentFlags combines isEmulator, isRooted and the debugger state into one bit mask, and
 * sha1 formats its digest through toHexString. getAlpha and setAlpha share alphaMethodAvailable:
 * after the first NoSuchMethodError from the transition-alpha call, both use plain alpha for the
 * rest of the process.
 */
package com.cyletec;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Debug;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Scanner;
import java.util.WeakHashMap;

public abstract class AndroidUtils {
    public static boolean menuKeyMethodFetched;
    public static Method menuKeyMethod;
    public static boolean keyListenerFieldFetched;
    public static Field keyListenerField;
    /**
     * Starts true and is only ever cleared, by either alpha method, so the transition-alpha call
     * is given up after the first NoSuchMethodError.
     */
    public static boolean alphaMethodAvailable = true;
    public static Field cachedField;
    public static boolean cachedFieldFetched;
    public static final char[] HEX_DIGITS = {};
    public static final char[] ALT_DIGITS = {};

    /**
     * Synchronized on the class; returns ActivityManager's totalMem, in bytes, from the "activity"
     * system service.
     */
    public static synchronized long getTotalMemory(Context context) {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        activityManager.getMemoryInfo(memInfo);
        return memInfo.totalMem;
    }

    /**
     * A null argument is accepted and ignored; only IOException from close is swallowed, and any
     * other exception still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) { }
        }
    }

    /**
     * Bit 1 means emulator, bit 2 means a root indicator was found, and bit 4 means a debugger is
     * attached or awaited; a rooted device under a debugger gives 2 | 4 = 6.
     */
    public static int getEnvironmentFlags() {
        boolean isEmulator = isEmulator();
        int flags = 0;
        if (isEmulator) {
            flags = 1;
        }
        if (isRooted()) {
            flags |= 2;
        }
        return (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) ? flags | 4 : flags;
    }

    /**
     * Looks names up in the package that owns the app icon resource. It falls back to the app's
     * own package when there is no icon (id 0 or less), when the icon belongs to the framework
     * package "android", or when the icon lookup throws. getIdentifier returns 0 when nothing
     * matches.
     */
    public static int getResourceId(Context context, String name, String type) {
        String resourcePackageName;
        Resources resources = context.getResources();
        int icon = context.getApplicationContext().getApplicationInfo().icon;
        if (icon > 0) {
            try {
                resourcePackageName = context.getResources().getResourcePackageName(icon);
                if ("android".equals(resourcePackageName)) {
                    resourcePackageName = context.getPackageName();
                }
            } catch (Resources.NotFoundException unused) {
                resourcePackageName = context.getPackageName();
            }
        } else {
            resourcePackageName = context.getPackageName();
        }
        return resources.getIdentifier(name, type, resourcePackageName);
    }

    public float getAlpha(View view) {
        if (AndroidUtils.alphaMethodAvailable) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError ignored) {
                AndroidUtils.alphaMethodAvailable = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * Each byte becomes two characters, high nibble first, so the output is twice the input
     * length. Masking with 255 before the shift stops sign extension, so byte -1 gives index 15
     * rather than a negative one; 0x3C uses indices 3 and 12.
     */
    public static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int index = 0; index < bytes.length; index++) {
            byte b = bytes[index];
            int position = index * 2;
            char[] digits = HEX_DIGITS;
            chars[position] = digits[(b & 255) >>> 4];
            chars[position + 1] = digits[b & 0xf];
        }
        return new String(chars);
    }

    /**
     * Treats the device as an emulator when the product name contains "sdk" or the hardware name
     * contains "goldfish" or "ranchu".
     */
    public static boolean isEmulator() {
        return Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    /**
     * A "test-keys" build tag and /system/xbin/su count only off an emulator, while
     * /system/app/Superuser.apk counts on any device.
     */
    public static boolean isRooted() {
        if (!isEmulator() && Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        File file = new File("/system/xbin/su");
        return !isEmulator() && file.exists();
    }

    /**
     * Hashes the text's bytes in the platform default charset. A 20-byte SHA-1 digest gives 40 hex
     * characters, and an empty string is returned if SHA-1 is unavailable.
     */
    public static String sha1(String text) {
        MessageDigest messageDigest;
        byte[] bytes = text.getBytes();
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException unused) {
            return "";
        }
        messageDigest.update(bytes);
        return AndroidUtils.toHexString(messageDigest.digest());
    }

    /**
     * Returns the scanner's first token, or "" when there is none. Closing the scanner also closes
     * the stream. If reading throws, a failure while closing is added to that error as suppressed
     * rather than replacing it.
     */
    public static String readToString(FileInputStream fileInputStream) {
        Scanner scanner = new Scanner(fileInputStream).useDelimiter("");
        String next;
        try {
            next = scanner.hasNext() ? scanner.next() : "";
        } catch (Throwable error) {
            try {
                scanner.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        scanner.close();
        return next;
    }

    public void setAlpha(View view, float alpha) {
        if (AndroidUtils.alphaMethodAvailable) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError ignored) {
                AndroidUtils.alphaMethodAvailable = false;
            }
        }
        view.setAlpha(alpha);
    }
}
