/*
 * Transform that passes each Duration input, together with the stored CheckInController and
 * Instant, to one of two static CheckInController handlers chosen by kind.
 */
package com.cyletec;

import com.cyletec.internal.CheckInController;

import java.time.Duration;
import java.time.Instant;

public final class DurationMapper implements ValueTransform {
    public final int kind;
    public final Instant instant;
    public final CheckInController device;

    public DurationMapper(CheckInController notificationServiceImp, Instant notificationPeriod, int kind) {
        this.kind = kind;
        instant = notificationPeriod;
        device = notificationServiceImp;
    }

    @Override
    public final Object apply(Object zonedDateTime) {
        int kind = this.kind;
        Instant instant = this.instant;
        CheckInController device = this.device;
        Duration duration = (Duration) zonedDateTime;
        // Kind 0 routes to onDurationElapsed; every other kind routes to onDurationUpdated. A
        // non-Duration input fails the cast with ClassCastException.
        switch (kind) {
            case 0:
                return CheckInController.onDurationElapsed(device, instant, duration);

            default:
                return CheckInController.onDurationUpdated(device, instant, duration);
        }
    }
}
