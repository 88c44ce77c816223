/*
 * Each throwing helper is declared void but never returns normally, so code after a call to it
 * never runs. Messages are built by plain concatenation, so null arguments appear as the text
 * null.
 */
package com.cyletec;

import android.view.WindowManager;


import java.util.NoSuchElementException;

/**
 * Static helpers (throws, a cutout-mode read). Its instance roles (the Rx callbacks that only the
 * SDK engine's VibeService builds) are in ServiceCallDispatcherLibrary.
 */
public final class ServiceCallDispatcher {
    public static int getLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams) {
        return layoutParams.layoutInDisplayCutoutMode;
    }

    public static void throwNullValue() {
        throw new NullValueException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIllegalArgument(String message, Object obj, Object obj2, Object obj3) {
        // Arguments are appended with no separators. For example, ("bad ", 1, 2, 3) gives "bad
        // 123".
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwRuntimeWithCause(String message, Object obj, Throwable th) {
        // th is kept as the cause so its stack trace stays attached.
        throw new RuntimeException(new StringBuilder(message).append(obj).toString(), th);
    }

    /**
     * Modifies the caller's builder before throwing; the two values are appended without a
     * separator.
     */
    public static void appendAndThrow(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Throws with no message.
     */
    public static void fail() {
        throw new NullPointerException();
    }
}
