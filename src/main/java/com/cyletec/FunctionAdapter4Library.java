package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import android.graphics.Bitmap;
import android.location.Location;
import com.cyletec.internal.AccountManager;
import com.cyletec.internal.ConfigCache;
import com.cyletec.internal.JourneyNotificationController;
import com.cyletec.internal.LocationProvider;

/**
 * Moved as they stand: kinds that no file of the build or of the whole set builds.
 * Out of the build (library half of FunctionAdapter4).
 */
final class FunctionAdapter4Library implements Predicate, ValueTransform, Combiner, StringCallback, io.reactivex.rxjava3.functions.Consumer {
    public final int kind;

    FunctionAdapter4Library(int kind) {
        this.kind = kind;
    }

    public Object apply(Object first, Object second) {
        switch (kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 7:
                return new VidAuthentication((String) first, (LoginMethod) second);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    public void accept(Object value) {
        switch (kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 17:
                LocationProvider.bridgeDiscardSample((Location) value);
                return;
            case 18:
                LocationProvider.bridgeDiscardFix((Location) value);
                return;
            case 21:
                LocationProvider.bridgeDiscardLocation((Location) value);
                return;
            case 27:
                JourneyNotificationController.ignoreErrorFor((Throwable) value);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    public Object apply(Object value) {
        switch (kind) {
            case 1:
                return AccountManager.alreadyLoggedInError((Boolean) value);
            case 2:
                return ((CheckInSource) value).getState();
            case 3:
                return ((CheckInSource) value).getResult();
            case 4:
                return ((CheckInSource) value).getSource();
            case 5:
                return AccountManager.fallbackOnError((Throwable) value);
            case 6:
                return ((CheckInSource) value).getEvents();
            case 11:
                return ((ConfigDescriptor) value).getConfig();
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    public void onComplete() {
        switch (kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 8:
                CompletionTracker.markComplete();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    public boolean test(Object value) {
        switch (kind) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 0:
                return AccountManager.isAccepted((Boolean) value);
            case 13:
                return ConfigCache.callIsRetryable((Throwable) value);
            case 14:
                return ConfigCache.callIsNotExpired((ConfigDescriptor) value);
            case 16:
                return LocationProvider.bridgeIsRecent((Location) value);
            case 19:
                return LocationProvider.isAccurate((Location) value);
            case 20:
                return LocationProvider.bridgeIsGoodAccuracy((Location) value);
            case 22:
                return ErrorFilter.isIgnorable((Throwable) value);
            case 26:
                return JourneyNotificationController.shouldRetryFor((Throwable) value);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
