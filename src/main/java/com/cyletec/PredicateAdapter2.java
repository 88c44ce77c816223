/*
 * A single Predicate implementation that dispatches on an integer kind to one of four tests, each
 * pairing the captured target with the value under test. Kind and target are fixed at
 * construction, so an instance always applies the same test.
 */
package com.cyletec;


import com.cyletec.model.domain.timeline.TimelineRequest;

import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import okhttp3.Interceptor;

/**
 * Shared predicate whose behaviour is selected by {@link #kind}, applied to the captured {@link #target}.
 */
public final class PredicateAdapter2 implements Predicate {
    public final int kind;
    public final Object target;

    public PredicateAdapter2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object value) {
        // Only kinds 3, 7, 18 and 19 are handled; any other kind is accepted by the constructor
        // but fails with IllegalStateException when test is called.
        switch (this.kind) {
            case 3:
                // InternationalReservationViewModel's removeIf: the captured Boolean function.
                return ((Boolean) ((kotlin.jvm.functions.Function1) this.target).invoke(value)).booleanValue();
            case 7:
                // The captured target must be a ChargeItem and the tested value a ChargeTiming; if
                // kind and argument types disagree, these casts throw ClassCastException.
                return JourneyPoiResolver.hasStatus((ChargeItem) this.target, (ChargeTiming) value);
            case 18:
                return GeofenceTransitionHandler.matchesStateFor((StationaryRegionEvent) this.target, (GeofenceRegion) value);
            case 19:
                return TimelineItemMapper.matchesFilter((TimelineRequest) this.target, (TimelineEntry) value);
            default:
                throw new IllegalStateException("PredicateAdapter2 kind " + this.kind + " is in PredicateAdapter2Library");
        }
    }
}
