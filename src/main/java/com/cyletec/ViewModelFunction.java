/*
 * Adapts SubscriberPredicates methods to the ValueTransform and Combiner interfaces. The
 * two-argument apply always combines a StateSnapshot with a Set, and the one-argument apply uses
 * kind to pick which method receives the value.
 */
package com.cyletec;

import java.time.Instant;
import java.util.Set;

public final class ViewModelFunction implements ValueTransform, Combiner {
    public final SubscriberPredicates owner;
    public final int kind;

    @Override
    public final Object apply(Object value, Object other) {
        return SubscriberPredicates.combineState(this.owner, (StateSnapshot) value, (Set) other);
    }

    @Override
    public final Object apply(Object value) {
        // The value must have the type its kind expects, such as an Instant for kind 4 or a
        // Boolean for kinds 3 and 8; any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return SubscriberPredicates.handleState(this.owner, (StateSnapshot) value);
            case 1:
                return SubscriberPredicates.applyState(this.owner, (StateSnapshot) value);
            case 2:
                return SubscriberPredicates.mapState(this.owner, (StateSnapshot) value);
            case 3:
                return SubscriberPredicates.handleFlag(this.owner, (Boolean) value);
            case 4:
                return SubscriberPredicates.handleTime(this.owner, (Instant) value);
            case 5:
                return SubscriberPredicates.handleArea(this.owner, (StationArea) value);
            case 6:
            // Any kind outside 0 to 9 also lands here, so it is treated like kind 6 and must be
            // given an Instant.
            default:
                return SubscriberPredicates.applyTime(this.owner, (Instant) value);
            case 7:
                return SubscriberPredicates.handleMode(this.owner, (RequestMode) value);
            case 8:
                return this.owner.applyFlag((Boolean) value);
            case 9:
                return SubscriberPredicates.storeState(this.owner, (StateSnapshot) value);
        }
    }

    public ViewModelFunction(SubscriberPredicates subscriberPredicates, int kind) {
        this.kind = kind;
        this.owner = subscriberPredicates;
    }
}
