package com.cyletec;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Predicate;
import android.app.ActivityManager;
import android.content.Context;

import com.cyletec.service.VibeService;

/**
 * The instance roles of ServiceCallDispatcher (the Rx error handler, mappers, predicates and
 * completer of the SDK engine's VibeService, which alone builds them), moved out of it as they stand;
 * this file stays out of the build.
 */
public final class ServiceCallDispatcherLibrary implements StringCallback, ValueTransform, Predicate, Function, Consumer {
    public final int selector;

    public ServiceCallDispatcherLibrary(int i) {
        this.selector = i;
    }

    @Override
    public void accept(Object obj) {
        VibeService.access$handleRxError((Throwable) obj);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.selector) {
            case 8:
                return VibeService.access$notificationValue((com.cyletec.internal.NotificationWrapper) obj);
            case 10:
                return VibeService.findRunningInfo((Context) obj);
            case 11:
                return VibeService.access$findRunningService((ActivityManager) obj);
            case 19:
                return VibeService.access$observeStoredState((AppComponent) obj);
            case 20:
                return VibeService.access$activeSinceAction((ActivityManager.RunningServiceInfo) obj);
            case 21:
                return VibeService.access$ignoreKey((String) obj);
            case 22:
                return VibeService.access$stopMonitoring((com.cyletec.internal.MonitoringStatusManager) obj);
            case 23:
                return VibeService.access$settingsValue((UserSettings) obj);
            default:
                return ((com.cyletec.internal.MonitoringStatusManager) obj).getCachedCheckIn();
        }
    }

    @Override
    public void onComplete() {
        switch (this.selector) {
            case 6:
                Observable2.signalComplete();
                return;
            default:
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.selector) {
            case 9:
                return VibeService.access$logAndComplete((Throwable) obj);
            case 12:
                return VibeService.access$alwaysRetry((Throwable) obj);
            case 13:
                return VibeService.access$logAndContinue((Throwable) obj);
            case 14:
                return VibeService.access$shouldRetryConfig((Throwable) obj);
            case 15:
                return VibeService.access$acceptInterrupted((Throwable) obj);
            case 16:
                return VibeService.access$isStarted((ActivityManager.RunningServiceInfo) obj);
            case 17:
                return VibeService.access$shouldRetryInit((Throwable) obj);
            case 18:
                return VibeService.access$shouldRetryPrerequisites((Throwable) obj);
            default:
                return ((com.cyletec.internal.MonitoringStatusManager) obj).isInitialized();
        }
    }
}
