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
 * Which method applies depends on kind. Its test() (the SDK engine's worker checks: isServiceRunning
 * for kind 12, shouldRetry otherwise) and apply() (kind 10 a JSON encoding, otherwise the engine's
 * service name) are in SwitchAdapter2Library: nothing in the set builds those kinds.
 */
public final class SwitchAdapter2 implements Tagged, x51, Predicate, ms3, ClickHandler, lg7, FloatMapper, y5, hh9 {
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

    @Override
    public final void a(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // getClass() throws NullPointerException when activityResult is null.
        activityResult.getClass();
    }

    @Override
    public final boolean test(Object obj) {
        throw new IllegalStateException("SwitchAdapter2 kind " + this.kind + " (the SDK engine's worker checks) is in SwitchAdapter2Library");
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 10:
                throw new IllegalStateException("SwitchAdapter2 kind 10 (JSON encoding) is in SwitchAdapter2Library");
            default:
                throw new IllegalStateException("SwitchAdapter2 kind " + this.kind + " (the SDK engine's service name) is in SwitchAdapter2Library");
        }
    }

    @Override // com.cyletec.FloatMapper
    public final float map(float f) {
        return f;
    }

    @Override // com.cyletec.ClickHandler
    public final boolean clickView(View view) {
        // getClass() makes a null view fail before performClick is called.
        view.getClass();
        return view.performClick();
    }

    @Override
    public final void h(eh9 tab, int i) {
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
