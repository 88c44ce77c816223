package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRoutePlannedTripDto;

/**
 * Written from its callers (the commute restriction list: MultiTypeAdapter kind 0, the restrict
 * list's load ViewModelTask kind 11 and its toggle): one planned trip of the route's time window,
 * and whether the user blocked it (no notifications for it). Its id is its position.
 */
public final class RestrictableConnectionItem implements CommuteRestrictionItem {
    public final CommutingRoutePlannedTripDto trip;
    public final boolean blocked;
    private final long id;

    public RestrictableConnectionItem(CommutingRoutePlannedTripDto trip, boolean blocked, long id) {
        this.trip = trip;
        this.blocked = blocked;
        this.id = id;
    }

    @Override
    public CommuteRestrictionItemType type() {
        return CommuteRestrictionItemType.RESTRICTABLE_CONNECTION;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RestrictableConnectionItem && ((RestrictableConnectionItem) other).trip.equals(trip)
                && ((RestrictableConnectionItem) other).blocked == blocked && ((RestrictableConnectionItem) other).id == id;
    }

    @Override
    public int hashCode() {
        return (trip.hashCode() * 31 + Boolean.hashCode(blocked)) * 31 + Long.hashCode(id);
    }
}
