package com.cyletec;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Predicate;
import android.app.ActivityManager;
import android.content.Context;
import android.view.WindowManager;

import com.cyletec.service.VibeService;

import java.util.NoSuchElementException;

public final class ServiceCallDispatcher implements StringCallback, ValueTransform, Predicate, Function, Consumer {
    public final int selector;

    public ServiceCallDispatcher(int i) {
        this.selector = i;
    }

    public static int getLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams) {
        return layoutParams.layoutInDisplayCutoutMode;
    }

    public static void throwNullValue() {
        throw new NullValueException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIllegalArgument(String message, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwRuntimeWithCause(String message, Object obj, Throwable th) {
        throw new RuntimeException(new StringBuilder(message).append(obj).toString(), th);
    }

    public static void appendAndThrow(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void fail() {
        throw new NullPointerException();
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
