/*
 * One RxJava callback object whose behaviour is picked by the integer given to the constructor, so
 * a single class can serve as a mapper, combiner, predicate or error consumer. accept always logs
 * the value as a failure, and the two-argument apply either combines two labels or ANDs two
 * booleans. The one-argument apply maps durations, power states, API responses or timeline items,
 * while test checks retryability, a region center or a boolean. Each method sends any selector it
 * does not list to its default case, so the selector must match the types the stream actually
 * delivers.
 */
package com.cyletec;

import android.app.ActivityManager;

import com.cyletec.model.domain.timeline.TimelineItem;

import java.time.Duration;
import java.time.Instant;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.BiFunction;

public final class FunctionalAdapter implements io.reactivex.rxjava3.functions.Function, Consumer, Combiner, BiFunction {

    public final int a;

    @Override
    public void accept(Object value) {
        // The selector is ignored here, so every instance used as a consumer treats the value as a
        // Throwable.
        GeofenceTransitionHandler.logFailure((Throwable) value);
    }

    @Override
    public Object apply(Object first, Object second) {
        // For example, selector 5 combines two TimedLabel values, while 0 or any other unlisted
        // value falls to the boolean AND.
        switch(this.a) {
            case 5:
                return ((TimedLabel) first).combine((TimedLabel) second);
            default:
                return BatteryStateMonitor.andOf((Boolean) first, (Boolean) second);
        }
    }

    @Override
    public Object apply(Object value) {
        // Cases 17 to 20 pass a single power signal to the matching BatteryStateMonitor helper,
        // and cases 22 to 27 read one property of a PowerState; an unlisted selector such as 3
        // maps a TimelineItem.
        switch(this.a) {
            case 6:
                return DurationMapper.fromDuration((Duration) value);
            case 10:
                return BatteryStateMonitor.stateOf((PowerState) value);
            case 11:
                return ((PowerState) value).isThrottled();
            case 17:
                return BatteryStateMonitor.lowPowerStandbyFlow((Boolean) value);
            case 18:
                return BatteryStateMonitor.deviceLightIdleFlow((Boolean) value);
            case 19:
                return BatteryStateMonitor.locationPowerSaverFlow((PowerState.RestrictionMode) value);
            case 20:
                return BatteryStateMonitor.deviceIdleFlow((Boolean) value);
            case 22:
                return ((PowerState) value).isUnrestricted();
            case 23:
                return ((PowerState) value).isRestricted();
            case 24:
                return ((PowerState) value).getMode();
            case 25:
                return ((PowerState) value).isForegroundOnly();
            case 26:
                return ((PowerState) value).isAllowBackground();
            case 27:
                return ((PowerState) value).isIgnoreBattery();
            case 28:
                // Unwraps the response by casting getData's result to ApiData.
                return (ApiData) ((ApiResponse) value).getData();
            default:
                return TimelineItemMapper.map((TimelineItem) value);
        }
    }

    @Override
    public boolean test(Object value) {
        // Selector 7 expects Throwables, 8 expects stationary-region events, and any other value
        // expects Booleans.
        switch(this.a) {
            case 7:
                return GeofenceTransitionHandler.isRetryable((Throwable) value);
            case 8:
                return ((StationaryRegionEvent) value).hasCenter();
            default:
                return BatteryStateMonitor.isTrue((Boolean) value);
        }
    }

    public FunctionalAdapter(int a) {
        this.a = a;
    }
}
