/*
 * Binds one Duration to a kind code and serves as both an RxJava Predicate and a value transform.
 * apply passes the duration and its argument to one of three static applyDuration helpers chosen
 * by kind, while test ignores kind and asks MetricsReporter whether the Throwable is retryable for
 * that duration.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import com.cyletec.internal.ConfigCache;
import com.cyletec.internal.MetricsReporter;
import com.cyletec.internal.SourceTimeouts;
import com.cyletec.internal.TimeoutTarget;

import java.time.Duration;

public final class DurationMapper2 implements Predicate, ValueTransform {
    public final int kind;
    public final Duration duration;

    public DurationMapper2(Duration duration, int i) {
        this.kind = i;
        this.duration = duration;
    }

    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        Duration interval = this.duration;
        switch (kind) {
            case 1:
                return ConfigCache.applyDuration(interval, (CachedConfig) obj);
            case 2:
                return ScheduledSource.applyDuration(interval, (ScheduledItem) obj);
            // Any kind other than 1 or 2 lands here, including 0 or a negative value, so the
            // argument must then be a TimeoutTarget or the cast throws ClassCastException.
            default:
                return SourceTimeouts.applyDuration(interval, (TimeoutTarget) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        return MetricsReporter.isRetryable(this.duration, (Throwable) obj);
    }
}
