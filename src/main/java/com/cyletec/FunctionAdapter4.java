/*
 * One class implements several functional interfaces: RxJava Predicate and Consumer, a
 * two-argument combiner, a value transform and a completion callback. Each instance is tagged with
 * a kind. Only test branches on kind; every other method ignores it and makes one fixed call.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.graphics.Bitmap;
import android.location.Location;
import com.cyletec.internal.AccountManager;
import com.cyletec.internal.ConfigCache;
import com.cyletec.internal.JourneyNotificationController;
import com.cyletec.internal.LocationProvider;

public final class FunctionAdapter4 implements Predicate, ValueTransform, Combiner, StringCallback, io.reactivex.rxjava3.functions.Consumer {
    public final int kind;

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            default:
                // Both arguments are cast to Boolean, so any other type throws ClassCastException.
                return PermissionStatusProvider.combineStatus((Boolean) first, (Boolean) second);
        }
    }

    public FunctionAdapter4(int kind) {
        this.kind = kind;
    }

    /**
     * Static helper unrelated to kind; Bitmap.CompressFormat.WEBP_LOSSLESS exists only from
     * Android API 30.
     */
    public static Bitmap.CompressFormat losslessWebpFormat() {
        return Bitmap.CompressFormat.WEBP_LOSSLESS;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            default:
                JourneyNotificationController.logErrorFor((Throwable) value);
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            default:
                // The argument must be a ConfigSnapshot, or the cast throws ClassCastException.
                return ConfigCache.immediateConfig((ConfigSnapshot) value);
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            default:
                BiBoRequestService.warmUp();
                return;
        }
    }

    @Override
    public boolean test(Object value) {
        // Kinds 9, 23 and 24 send the Throwable to their own checks. Every other kind falls
        // through to FailureFilter.isExpected, including kinds built for the other interfaces.
        switch (kind) {
            case 9:
                return FeatureStatusProvider.access$isRecoverable((Throwable) value);
            case 23:
                return LocationPresenter.accessIsNonFatal((Throwable) value);
            case 24:
                return LocationPresenter.accessIsRecoverable((Throwable) value);
            default:
                return FailureFilter.isExpected((Throwable) value);
        }
    }
}
