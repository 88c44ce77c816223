/*
 * Turns a latitude and longitude into at most one Address, using a Geocoder in the locale named by
 * a string resource. On API 33 and above, it suspends on a cancellable continuation that the
 * geocoder's result listener resumes. Older versions run the blocking lookup on the IO dispatcher
 * instead. A lookup that throws yields an empty list rather than an error.
 */
package com.cyletec;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import java.util.List;
import java.util.Locale;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ReverseGeocoder {
    public final Geocoder geocoder;

    public ReverseGeocoder(Context context) {
        // The locale comes from a language-tag string resource, so the address language follows
        // the app's resources rather than the device locale.
        Locale locale = Locale.forLanguageTag(context.getString(StringRes.language_tag_simple));
        this.geocoder = new Geocoder(context, locale);
    }

    public final Object reverseGeocode(double d, double d2, Continuation continuation) {
        double latitude = d;
        double longitude = d2;
        if (Build.VERSION.SDK_INT >= 33) {
            // Resume mode 1 makes the continuation cancellable; initCancellability must run before
            // the listener can resume it.
            kotlinx.coroutines.CancellableContinuationImpl cancellableContinuation = new kotlinx.coroutines.CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            cancellableContinuation.initCancellability();
            try {
                // maxResults 1 limits the answer to a single address at most.
                this.geocoder.getFromLocation(latitude, longitude, 1, new GeocodeResultListener(cancellableContinuation));
            } catch (Exception th) {
                Exception exception = th;
                exception.getMessage();
                // A synchronous failure resumes at once with an empty list, so the caller is never
                // left suspended.
                cancellableContinuation.resumeWith(EmptyList.INSTANCE);
            }
            // getResult returns the list if the continuation was already resumed; otherwise it
            // returns the suspension marker, and the result arrives later.
            Object result = cancellableContinuation.getResult();
            return result;
        }
        // The blocking lookup runs on the IO dispatcher; a failure or no result gives an empty list.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, frame) -> {
            try {
                List<Address> addresses = this.geocoder.getFromLocation(latitude, longitude, 1);
                // A null address list is reported as an empty list.
                return addresses != null ? addresses : EmptyList.INSTANCE;
            } catch (Exception e) {
                e.getMessage();
                return EmptyList.INSTANCE;
            }
        }, continuation);
    }
}
