package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A {@link TrackingEvent} sent when a check-out is cancelled.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CheckOutCancellationEvent extends TrackingEvent {

    /**
     * The id of the check-in.
     */
    @JsonProperty("checkInId")
    private final String checkInId;

    /**
     * The interval in time between the check-out and its cancellation.
     */
    @JsonProperty("checkOutToCancellationTime")
    private final long checkOutToCancellationTime;

    /**
     * Constructor used by Jackson for deserializing event instances.
     */
    private CheckOutCancellationEvent() {
        // Placeholder values used when deserializing. Jackson then sets the fields from the
        // payload.
        this("", 0, null);
    }

    /**
     * @param checkInId                  the id of the check-in
     * @param checkOutToCancellationTime the interval between the check-out and its cancellation
     * @param emulatedEventtime          passed on to {@link TrackingEvent}
     */
    public CheckOutCancellationEvent(final String checkInId, final long checkOutToCancellationTime,
                                     final String emulatedEventtime) {
        super(EventType.CHECK_OUT_CANCELLATION, emulatedEventtime, false, true);
        this.checkInId = checkInId;
        // As a primitive this is always written, even when 0. NON_NULL can only drop a null
        // checkInId.
        this.checkOutToCancellationTime = checkOutToCancellationTime;
    }

}
