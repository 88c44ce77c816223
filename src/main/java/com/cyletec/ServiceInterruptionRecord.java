package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Duration;
import java.time.Instant;

/**
 * Serialized with Jackson through the annotated fields; downtime has no getter and is written only
 * through DowntimeSerializer.
 */
public class ServiceInterruptionRecord
{

    /**
     * The instant the service was terminated.
     */
    @JsonProperty("terminatedTimestamp")
    private final Instant terminatedAt;
    /**
     * The instant the termination was recorded.
     */
    @JsonProperty("recordedTimestamp")
    private final Instant recordedAt;
    /**
     * The instant since which the termination is active.
     */
    @JsonProperty("activeSinceTimestamp")
    private final Instant activeSince;
    /**
     * The reason for the termination.
     */
    @JsonProperty("reason")
    private final TerminationReason reason;
    /**
     * The description of the reason for the termination.
     */
    @JsonProperty("reasonDescription")
    private final String reasonDescription;
    /**
     * The duration from {@link #terminatedAt} to {@link #recordedAt}.
     */
    @JsonProperty("downtime")
    @JsonSerialize(using = DowntimeSerializer.class)
    private final Duration downtime;
    /**
     * Whether this record has been acknowledged.
     */
    private boolean acknowledged;

    public ServiceInterruptionRecord(Instant terminatedAt, Instant recordedAt,
            Instant activeSince, TerminationReason reason,
            String reasonDescription)
    {
        this.terminatedAt = terminatedAt;
        this.recordedAt = recordedAt;
        this.activeSince = activeSince;
        this.reason = reason;
        this.reasonDescription = reasonDescription;

        // Computed once, at construction. A null instant throws NullPointerException, and
        // recordedAt before terminatedAt gives a negative duration. For example, terminated at
        // 10:00 and recorded at 10:05 gives PT5M.
        downtime = Duration.between(terminatedAt, recordedAt);
    }

    public Instant getActiveSince()
    {
        return activeSince;
    }

    /**
     * acknowledged is the only field that can change after construction.
     */
    public void setAcknowledged(boolean acknowledged)
    {
        this.acknowledged = acknowledged;
    }

    public TerminationReason getReason()
    {
        return reason;
    }

    public String getReasonDescription()
    {
        return reasonDescription;
    }

    public Instant getRecordedAt()
    {
        return recordedAt;
    }

    public Instant getTerminatedAt()
    {
        return terminatedAt;
    }

    public boolean isAcknowledged()
    {
        return acknowledged;
    }
}
