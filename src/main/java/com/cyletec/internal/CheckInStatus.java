/*
 * Carries the check-in and check-out timings of one check-in as a tracking event of type CIXO.
 * Jackson ignores unknown input properties and leaves out null fields.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CheckInStatus extends TrackingEvent {
    @JsonProperty("checkInId")
    private final String checkInId;
    @JsonProperty("checkInTotalTime")
    private final long checkInTotalTime;
    @JsonProperty("checkOutTotalTime")
    private final long checkOutTotalTime;
    @JsonProperty("readyToCheckInTime")
    private final long readyToCheckInTime;

    /**
     * Gives Jackson an instance to fill, starting from an empty id and zero times.
     */
    private CheckInStatus() {
        this("", 0, 0, 0);
    }

    /**
     * The times are taken in the order ready, check-in, check-out, which is not the order the
     * fields are declared in.
     */
    public CheckInStatus(String checkInId, long readyToCheckInTime, long checkInTotalTime, long checkOutTotalTime) {
        super(TrackingEvent.EventType.CIXO, null);
        this.checkInId = checkInId;
        this.readyToCheckInTime = readyToCheckInTime;
        this.checkInTotalTime = checkInTotalTime;
        this.checkOutTotalTime = checkOutTotalTime;
    }
}
