/*
 * Immutable record of one ranging event with app id, trip id, code, label, likelihood, filter and
 * timestamp. It is built either field by field or copied from a BeaconSource.
 */
package com.cyletec;

import java.time.Instant;

public class RangingEvent {

    private final String       appId;
    private final String       tripId;
    private final String       code;
    private final String       label;
    private final Likelihood record;
    private final TimeAndRadiusFilter       subject;
    private final Instant      timestamp;

    public RangingEvent(
            String appId,
            String tripId,
            String code,
            String label,
            Likelihood record,
            TimeAndRadiusFilter subject,
            Instant timestamp) {
        this.appId = appId;
        this.tripId = tripId;
        this.code = code;
        this.label = label;
        this.record = record;
        this.subject = subject;
        this.timestamp = timestamp;
    }

    /**
     * Takes the trip id through getTrip and turns epoch milliseconds into an Instant, so 1500
     * becomes 1.5 seconds after the epoch.
     */
    public RangingEvent(BeaconSource<?> record) {
        this(record.getAppId(), record.getTrip().getId(),
                record.getCode(), record.getLabel(),
                record.getRecord(), record.getSubject(),
                Instant.ofEpochMilli(record.getTimestampMillis()));
    }

    public String getTripId() {
        return tripId;
    }

    public Likelihood getRecord() {
        return record;
    }

    public TimeAndRadiusFilter getSubject() {
        return subject;
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
