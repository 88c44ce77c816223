/*
 * A history list item for one past trip day, wrapping an invoice summary and always reporting the
 * PAST_TRIP_DAY type.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceSummaryDto;

public final class PastTripDayItem implements ItemDescriptor {
    public final int cachedHashCode;
    public final InvoiceSummaryDto invoiceSummaryDto;
    public final EasyRideHistoryItemType tripDayType;

    public PastTripDayItem(InvoiceSummaryDto invoiceSummaryDto) {
        EasyRideHistoryItemType easyRideHistoryItemType = EasyRideHistoryItemType.PAST_TRIP_DAY;
        this.invoiceSummaryDto = invoiceSummaryDto;
        this.tripDayType = easyRideHistoryItemType;
        // getIndex returns this day's hashCode, computed once here; a summary whose getDay() is
        // null throws at construction.
        this.cachedHashCode = invoiceSummaryDto.getDay().hashCode();
    }

    @Override
    public final EasyRideHistoryItemType getSpec() {
        return this.tripDayType;
    }

    @Override
    public final int getIndex() {
        return this.cachedHashCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashCode follow the whole summary, not the day, so two items for the same
        // day with different summaries are unequal but share a getIndex value.
        return (obj instanceof PastTripDayItem) && this.invoiceSummaryDto.equals(((PastTripDayItem) obj).invoiceSummaryDto);
    }

    public final int hashCode() {
        return this.invoiceSummaryDto.hashCode();
    }

    public final String toString() {
        return "PastTripDayItem(invoiceSummaryDto=" + this.invoiceSummaryDto + ")";
    }
}
