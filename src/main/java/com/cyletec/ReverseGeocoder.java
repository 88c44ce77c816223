package com.cyletec;

import android.content.Context;
import android.location.Geocoder;
import android.os.Build;

import java.util.Locale;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;

public final class ReverseGeocoder {
    public final Geocoder geocoder;

    public ReverseGeocoder(Context context) {
        // The Geocoder uses the locale from the app's language tag resource, not the device
        // default.
        Locale locale = Locale.forLanguageTag(context.getString(StringRes.language_tag_simple));
        this.geocoder = new Geocoder(context, locale);
    }

    public final Object reverseGeocode(double d, double d2, ReverseGeocodeCoroutine reverseGeocodeCoroutine) {
        double latitude = d;
        double longitude = d2;
        ReverseGeocodeCoroutine continuation = reverseGeocodeCoroutine;
        // API 33 and later use the asynchronous listener overload. Older versions run the lookup
        // through the fallback on another scheduler.
        if (Build.VERSION.SDK_INT >= 33) {
            kotlinx.coroutines.CancellableContinuationImpl cancellableContinuation = new kotlinx.coroutines.CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            cancellableContinuation.initCancellability();
            try {
                // Asks for at most one address.
                this.geocoder.getFromLocation(latitude, longitude, 1, new GeocodeResultListener(cancellableContinuation));
            } catch (Exception th) {
                Exception exception = th;
                exception.getMessage();
                // If the request throws, the coroutine resumes with an empty list instead of
                // failing.
                cancellableContinuation.resumeWith(EmptyList.INSTANCE);
            }
            Object result = cancellableContinuation.getResult();
            return result;
        }
        DispatcherBase dispatcher = DispatcherHolder2.dispatcher;
        return BuildersKt.withContext(SchedulerHolder.scheduler, new ReverseGeocodeFallback(this, latitude, longitude, null), continuation);
    }
}
