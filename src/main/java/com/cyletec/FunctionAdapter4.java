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
            case 7:
                return new VidAuthentication((String) first, (LoginMethod) second);
            default:
                return PermissionStatusProvider.combineStatus((Boolean) first, (Boolean) second);
        }
    }

    public FunctionAdapter4(int kind) {
        this.kind = kind;
    }

    public static Bitmap.CompressFormat losslessWebpFormat() {
        return Bitmap.CompressFormat.WEBP_LOSSLESS;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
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
                JourneyNotificationController.logErrorFor((Throwable) value);
                return;
        }
    }

    @Override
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
                return ConfigCache.immediateConfig((ConfigSnapshot) value);
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 8:
                CompletionTracker.markComplete();
                return;
            default:
                BiBoRequestService.warmUp();
                return;
        }
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 0:
                return AccountManager.isAccepted((Boolean) value);
            case 9:
                return FeatureStatusProvider.access$isRecoverable((Throwable) value);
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
            case 23:
                return LocationPresenter.accessIsNonFatal((Throwable) value);
            case 24:
                return LocationPresenter.accessIsRecoverable((Throwable) value);
            case 26:
                return JourneyNotificationController.shouldRetryFor((Throwable) value);
            default:
                return FailureFilter.isExpected((Throwable) value);
        }
    }
}
