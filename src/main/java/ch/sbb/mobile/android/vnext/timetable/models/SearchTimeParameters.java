/*
 * Pairs a search date-time with a boxed flag for whether it marks departure; the constructor sets
 * both fields and either may be null.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import j$.time.LocalDateTime;

public class SearchTimeParameters {

    private LocalDateTime searchTime;
    private Boolean departureSet;

    public SearchTimeParameters(LocalDateTime searchTime, Boolean departureSet) {
        this.searchTime = searchTime;
        this.departureSet = departureSet;
    }

    public Boolean getDepartureSet() {
        return departureSet;
    }

    public LocalDateTime getSearchTime() {
        return searchTime;
    }
}
