/*
 * Captures an EntityHelpers owner and an Instant so that both reach EntityHelpers static helpers.
 * accept passes them on as a consumer, and apply passes them on as a mapping function.
 */
package com.cyletec;

import java.time.Instant;

public final class TimestampedCallback implements Function2, ValueTransform {
    public final EntityHelpers owner;
    public final Instant instant;

    public TimestampedCallback(EntityHelpers entityHelpers, Instant instant) {
        this.owner = entityHelpers;
        this.instant = instant;
    }

    @Override
    public void accept(Object obj) {
        EntityHelpers entityHelpers = this.owner;
        Instant instant = this.instant;
        // accept expects a ResultObserver2 and apply expects an Instant; any other type fails the
        // cast.
        ResultObserver2 resultObserver2 = (ResultObserver2) obj;
        EntityHelpers.handleTimestampedResult(entityHelpers, instant, resultObserver2);
    }

    @Override
    public Object apply(Object obj) {
        EntityHelpers entityHelpers = this.owner;
        return EntityHelpers.mapTimestamp(entityHelpers, this.instant, (Instant) obj);
    }
}
