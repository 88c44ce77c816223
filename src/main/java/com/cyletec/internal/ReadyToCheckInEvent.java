/*
 * Tracking event of type READY_TO_CHECK_IN that reports a ready flag and a wait time for a vendor.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL never drops the two primitive fields, so ready=false and waitTime=0 are still written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ReadyToCheckInEvent extends TrackingEvent {
    @JsonProperty("ready") private final boolean ready;
    @JsonProperty("waitTime") private final long waitTime;

    private ReadyToCheckInEvent() {
        this(false, 0L, null);
    }

    public ReadyToCheckInEvent(final boolean ready, final long waitTime, final String vendor) {
        super(EventType.READY_TO_CHECK_IN, vendor, false, true);
        this.ready = ready;
        this.waitTime = waitTime;
    }
}
