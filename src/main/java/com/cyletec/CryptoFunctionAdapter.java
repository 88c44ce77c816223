/*
 * Collects throw helpers that build their messages by plain string joining, plus a function object
 * whose kind field picks one of five casts or lookups on its argument in apply().
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.hardware.Sensor;
import android.net.Uri;
import android.view.WindowInsets;

import com.cyletec.model.domain.account.Terms;
import com.cyletec.model.domain.account.TermsAndConditions;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CryptoFunctionAdapter implements ValueTransform  {

    /**
     * Fixed at construction; apply() accepts only 15, 17, 24, 26 and 27.
     */
    public final int kind;

    public CryptoFunctionAdapter(int i) {
        this.kind = i;
    }
    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwIndexOutOfBounds(int i, int i2, String str) {
        // The (char) cast appends i2 as a character, not as digits: i2 = 65 adds "A".
        throw new IndexOutOfBoundsException(str + i + (char) i2);
    }
    public static void throwThreadAssertion(Object obj, Object obj2, Object obj3) {
        String str = "Thread " + obj + obj2 + obj3;
        throw new AssertionError(str);
    }

    /**
     * Throws an undeclared {@link java.security.GeneralSecurityException} whose message is the
     * given parts concatenated.
     */
    public static void throwSecurityException(String str, Object obj, Object obj2) {
        // The call never returns; the RuntimeException return type only lets callers write throw
        // before it, so the compiler treats the path as ended.
        throw CryptoFunctionAdapter.<RuntimeException>sneakyThrow(new GeneralSecurityException(str + obj + obj2));
    }

    @Override
    public Object apply(Object obj) {
        // Each case casts obj to the type its kind expects, so a mismatched argument fails with
        // ClassCastException.
        switch (this.kind) {
            case 15:
                return ((WrappedValue) obj).unwrap();
            case 17:
                return ((TermsAndConditions) obj).getTerms();
            case 24:
                return SensorEventSource.sensorState((Sensor) obj);
            case 26:
                return ((Terms) obj).getUrl();
            case 27:
                return SensorEventSource.streamOf((ScanState) obj);
            default:
                // Kinds other than the five listed fail here instead of returning a value.
                throw new IllegalStateException("CryptoFunctionAdapter kind " + this.kind + " is not built by the app");
        }
    }

    public static void throwIllegalState(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        String message = str + obj + obj2 + obj3 + obj4;
        throw new IllegalStateException(message);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
