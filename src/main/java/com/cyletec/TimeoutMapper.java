/*
 * Holds a timeout, its unit and a TimedOperators instance, and hands all three to static
 * TimedOperators helpers. It does this both when mapping a ScanState and when subscribing a
 * FlowableEmitter.
 */
package com.cyletec;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.FlowableEmitter;

public final class TimeoutMapper implements io.reactivex.rxjava3.core.FlowableOnSubscribe, ValueTransform {
    public final long timeout;
    public final TimeUnit unit;
    public final com.cyletec.internal.TimedOperators scheduler;

    public TimeoutMapper(com.cyletec.internal.TimedOperators timedOperators, long j, TimeUnit timeUnit) {
        this.scheduler = timedOperators;
        this.timeout = j;
        this.unit = timeUnit;
    }

    @Override
    public Object apply(Object obj) {
        // The input is cast to ScanState, so any other type throws ClassCastException.
        return com.cyletec.internal.TimedOperators.mapWithTimeout(this.timeout, (ScanState) obj, this.scheduler, this.unit);
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        com.cyletec.internal.TimedOperators.subscribeWithTimeout(this.scheduler, this.timeout, this.unit, emitter);
    }
}
