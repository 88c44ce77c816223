package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto;

import java.util.List;

/**
 * Day history row that reports a problem with the day's trips (EasyRideHistoryItemType.REPORT_PROBLEM),
 * written from its callers (MultiTypeAdapter kind 3, ClickHandler3 kind 1, EasyRideDayHistoryViewModel):
 * the day's journeys, which the report screen offers.
 */
public final class ReportProblemItem implements ItemDescriptor {
    public final List<JourneyDto> journeys;

    public ReportProblemItem(List<JourneyDto> journeys) {
        this.journeys = journeys;
    }

    @Override
    public EasyRideHistoryItemType getSpec() {
        return EasyRideHistoryItemType.REPORT_PROBLEM;
    }

    @Override
    public int getIndex() {
        return EasyRideHistoryItemType.REPORT_PROBLEM.ordinal();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ReportProblemItem && journeys.equals(((ReportProblemItem) obj).journeys);
    }

    @Override
    public int hashCode() {
        return journeys.hashCode();
    }
}
