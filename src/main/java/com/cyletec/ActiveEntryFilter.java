package com.cyletec;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stream filter chosen by kind, written from its callers: 11 and 12 keep JourneyPoiResolver's
 * candidates at a poi (isAtPoi / isAtPoiCheck), 13 and 14 those on a journey leg (isOnJourneyLeg /
 * isOnJourneyLegState), 15 drops the missing legs of a pair. The kinds PoiRepository (18) and
 * BaseUrlInterceptor (21) name have no predicate here.
 */
public final class ActiveEntryFilter implements Predicate<Object> {
    public final int kind;

    public ActiveEntryFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 11:
                return JourneyPoiResolver.isAtPoi((ChargeItem) value);
            case 12:
                return JourneyPoiResolver.isAtPoiCheck((ChargeItem) value);
            case 13:
                return JourneyPoiResolver.isOnJourneyLeg((ChargeItem) value);
            case 14:
                return JourneyPoiResolver.isOnJourneyLegState((ChargeItem) value);
            case 15:
                return Objects.nonNull(value);
            default:
                throw new IllegalStateException("ActiveEntryFilter kind " + this.kind + " has no predicate");
        }
    }
}
