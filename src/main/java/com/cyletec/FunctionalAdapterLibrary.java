package com.cyletec;

import android.app.ActivityManager;

import com.cyletec.model.domain.timeline.TimelineItem;

import java.time.Duration;
import java.time.Instant;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.BiFunction;

/**
 * The field a selects the behaviour in each method. A value not listed in a method's switch
 * silently runs that method's default branch instead of failing.
 */
/**
 * Moved as they stand: kinds that no file of the build or of the whole set builds.
 * Out of the build (library half of FunctionalAdapter).
 */
final class FunctionalAdapterLibrary implements io.reactivex.rxjava3.functions.Function, Consumer, Combiner, BiFunction {
    public final int a;

    FunctionalAdapterLibrary(int a) {
        this.a = a;
    }

    public Object apply(Object first, Object second) {
        switch(this.a) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 13:
                return BatteryStateMonitor.instantPassthrough((Boolean) first, (Instant) second);
            default:
                throw new IllegalArgumentException("kind " + this.a);
        }
    }

    public Object apply(Object value) {
        switch(this.a) {
            case 3:
                return ExitReasonSource.historicalExitReasons((ActivityManager) value);
            case 4:
                return ((ContentItem) value).payload();
            case 14:
                return BatteryStateMonitor.batterySaverFlow((Boolean) value);
            case 15:
                return BatteryStateMonitor.batteryOptimizationIgnoredFlow((Boolean) value);
            case 16:
                return BatteryStateMonitor.backgroundRestrictedFlow((Boolean) value);
            default:
                throw new IllegalArgumentException("kind " + this.a);
        }
    }

    public boolean test(Object value) {
        switch(this.a) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 0:
                return com.cyletec.internal.MonitoringStatusManager.accessIsNetworkError((Throwable) value);
            case 1:
                return com.cyletec.internal.MonitoringStatusManager.isCheckInState((MonitoringMode) value);
            case 2:
                return com.cyletec.internal.MonitoringStatusManager.isMonitoringActive((MonitoringMode) value);
            default:
                throw new IllegalArgumentException("kind " + this.a);
        }
    }
}
