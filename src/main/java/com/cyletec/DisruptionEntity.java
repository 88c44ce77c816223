package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in written from its callers: the disruption notification setting as the disruptions API
 * sends and receives it (DisruptionsApi, DisruptionNotificationRepository3): whether disruption
 * notifications are muted, and until when in epoch milliseconds (0 or absent: no end).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class DisruptionEntity {

    @JsonProperty("muted")
    private final boolean muted;

    @JsonProperty("mutedUntil")
    private final Long mutedUntil;

    @JsonCreator
    public DisruptionEntity(@JsonProperty("muted") boolean muted, @JsonProperty("mutedUntil") Long mutedUntil) {
        this.muted = muted;
        this.mutedUntil = mutedUntil;
    }

    public DisruptionEntity(boolean muted, long mutedUntil) {
        this(muted, Long.valueOf(mutedUntil));
    }

    public boolean isMuted() {
        return muted;
    }

    public Long getMutedUntil() {
        return mutedUntil;
    }
}
