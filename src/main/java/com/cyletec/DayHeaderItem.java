package com.cyletec;

/**
 * Day history section title row (EasyRideHistoryItemType.HEADER), written from its callers
 * (MultiTypeAdapter kind 3, EasyRideDayHistoryViewModel): the title's string resource.
 */
public final class DayHeaderItem implements ItemDescriptor {
    public final int titleRes;

    public DayHeaderItem(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public EasyRideHistoryItemType getSpec() {
        return EasyRideHistoryItemType.HEADER;
    }

    @Override
    public int getIndex() {
        return titleRes;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DayHeaderItem && titleRes == ((DayHeaderItem) obj).titleRes;
    }

    @Override
    public int hashCode() {
        return titleRes;
    }
}
