package com.cyletec;
import io.reactivex.rxjava3.functions.Predicate;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.View;

import androidx.activity.result.ActivityResult;

import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;


import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * The static helpers (insets, throw helpers) that set files call. Its instance roles (the merged
 * callback / predicate / mapper / click / tab-configuration methods over minified interfaces, built
 * only by Level2, out of the set) stand in SwitchAdapter2Library.Instance; test()
 * (the SDK engine's worker checks) and apply() were there already.
 */
public final class SwitchAdapter2 {
    public final int kind;

    public SwitchAdapter2(int i) {
        this.kind = i;
    }

    public static int getLeftInset(Insets insets) {
        return insets.left;
    }

    public static int getRightInset(Insets insets) {
        return insets.right;
    }

    public static int getTopInset(Insets insets) {
        return insets.top;
    }

    public static int getBottomInset(Insets insets) {
        return insets.bottom;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalState(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    public static void throwIOException(Object obj, String message) {
        // sneakyThrow lets the checked IOException escape without a throws clause. The message is
        // the given text followed by obj.
        throw sneakyThrow(new IOException(new StringBuilder(message).append(obj).toString()));
    }

    public static void failWithState(String message, Object first, Object second) {
        String text = new StringBuilder(message).append(first).append(second).toString();
        throw new IllegalStateException(text.toString());
    }

    public static void throwIllegalState(String message, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
