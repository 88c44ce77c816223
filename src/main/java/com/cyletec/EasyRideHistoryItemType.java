package com.cyletec;

/**
 * Row kinds of the EasyRide history list. The list adapter uses the ordinal as the view type.
 */
public enum EasyRideHistoryItemType {
    PAST_TRIP,
    HEADER,
    SUMMARY,
    REPORT_PROBLEM,
    PAST_TRIP_DAY,
    PAYMENT_PENDING,
    LOADING
}
