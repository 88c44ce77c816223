package com.cyletec;
import io.reactivex.rxjava3.functions.Predicate;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.View;

import androidx.activity.result.ActivityResult;

import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;

import com.cyletec.internal.work.DelegatingWorker;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * Which method applies depends on kind. test() uses isServiceRunning for kind 12 and shouldRetry
 * for any other kind. apply() encodes to UTF-8 bytes for kind 10 and returns a service name
 * otherwise.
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
    public final Object C(iwd container) {
        Set all = container.b(wn7.a(o10.class));
        rx3 registrar = rx3.b;
        // The lazily created rx3.b is checked again inside the class lock, so a thread that waited
        // for the lock does not replace an instance already stored.
        if (registrar == null) {
            synchronized (rx3.class) {
                registrar = rx3.b;
                if (registrar == null) {
                    registrar = new rx3(0);
                    rx3.b = registrar;
                }
            }
        }
        return new yx1(all, registrar);
    }

    @Override
    public final void a(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        String str = EasyRideFragment.requestKeyClassSwitch;
        // getClass() throws NullPointerException when activityResult is null.
        activityResult.getClass();
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 12:
                return DelegatingWorker.isServiceRunning((ActivityManager.RunningServiceInfo) obj);
            default:
                return DelegatingWorker.shouldRetry((Throwable) obj);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 10:
                Encodings encodings = (Encodings) obj;
                CodecHolder.instance.getClass();
                return JsonCodec.instance.encode(encodings).getBytes(Charset.forName("UTF-8"));
            default:
                return DelegatingWorker.toServiceName((ActivityManager.RunningServiceInfo) obj);
        }
    }

    @Override // com.cyletec.FloatMapper
    public final float map(float f) {
        return f;
    }

    @Override
    public final Object f(cyf key) throws GeneralSecurityException {
        sl7 keyTemplate = ((x55) key).c;
        x55.k(keyTemplate);
        Integer num = keyTemplate.f;
        y42 primitive = (y42) zv4.d.a(y42.class, keyTemplate.a).a(keyTemplate.c);
        ov6 outputPrefixType = keyTemplate.e;
        // Only LEGACY, CRUNCHY and TINK read num; RAW builds its prefix without it. Any other type
        // is rejected.
        switch (outputPrefixType) {
            case RAW:
                return new j55(primitive, outputPrefixType, pv6.a.b());
            case LEGACY:
            case CRUNCHY:
                return new j55(primitive, outputPrefixType, pv6.a(num).b());
            case TINK:
                return new j55(primitive, outputPrefixType, pv6.b(num).b());
            default:
                throw new GeneralSecurityException("unknown output prefix type " + outputPrefixType.getNumber());
        }
    }

    @Override // com.cyletec.ClickHandler
    public final boolean clickView(View view) {
        // getClass() makes a null view fail before performClick is called.
        view.getClass();
        return view.performClick();
    }

    @Override
    public final void h(eh9 tab, int i) {
        String str = EasyRideOnboardingFragment.TAG;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
