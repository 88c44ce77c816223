/*
 * Adapts a Predicate over ChargeItem to one of two JourneyPoiResolver checks, selected by a mode
 * fixed at construction and bound to one resolver.
 */
package com.cyletec;

import java.util.function.Predicate;

public final class OwnerPredicate implements Predicate {
    public final int mode;
    public final JourneyPoiResolver resolver;

    public OwnerPredicate(JourneyPoiResolver journeyPoiResolver, int i) {
        this.mode = i;
        this.resolver = journeyPoiResolver;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.mode;
        JourneyPoiResolver journeyPoiResolver = this.resolver;
        ChargeItem chargeItem = (ChargeItem) obj;
        // Mode 0 tests isOnTimeOf, and any other mode tests isOnTimeCheckOf. A non-ChargeItem
        // argument throws ClassCastException.
        switch (i) {
            case 0:
                return JourneyPoiResolver.isOnTimeOf(journeyPoiResolver, chargeItem);
            default:
                return JourneyPoiResolver.isOnTimeCheckOf(journeyPoiResolver, chargeItem);
        }
    }
}
