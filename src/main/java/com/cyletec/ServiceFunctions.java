package com.cyletec;

import android.app.ActivityManager;
import android.content.Context;

import com.cyletec.service.VibeService;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Callbacks of a VibeService, one class for several shapes: kind picks the call.
 */
public final class ServiceFunctions implements Function, Predicate {
    public final VibeService service;
    public final int kind;

    public ServiceFunctions(VibeService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return VibeService.access$restorePendingStates(service, (GraphProvider) value);
            case 3:
                return VibeService.access$deferResume(service, (ActivityManager.RunningServiceInfo) value);
            default:
                return VibeService.access$deferInit(service, (ServiceResult) value);
        }
    }

    @Override
    public boolean test(Object value) {
        return VibeService.access$stopOnFailure(service, (Throwable) value);
    }

    public Context getContext() {
        return VibeService.access$getServiceContext(service);
    }
}
