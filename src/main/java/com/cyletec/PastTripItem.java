package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto;

/**
 * Day history row of one trip (EasyRideHistoryItemType.PAST_TRIP), written from its callers
 * (MultiTypeAdapter kind 3, EasyRideDayHistoryViewModel): the journey and its place in the day's
 * group of trips, which rounds its background.
 */
public final class PastTripItem implements ItemDescriptor {
    public final JourneyDto journey;
    public final ListPosition position;

    public PastTripItem(JourneyDto journey, ListPosition position) {
        this.journey = journey;
        this.position = position;
    }

    @Override
    public EasyRideHistoryItemType getSpec() {
        return EasyRideHistoryItemType.PAST_TRIP;
    }

    @Override
    public int getIndex() {
        return journey.getJourneyId().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PastTripItem && journey.equals(((PastTripItem) obj).journey) && position == ((PastTripItem) obj).position;
    }

    @Override
    public int hashCode() {
        return journey.hashCode() * 31 + position.hashCode();
    }
}
