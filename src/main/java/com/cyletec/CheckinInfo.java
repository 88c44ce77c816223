/*
 * Immutable check-in record built by Jackson from JSON, with unknown properties ignored. Only
 * config is marked required, and other absent fields arrive as null. Both timestamps are parsed
 * with InstantDeserializer2, and toCheckin turns the record into a TimedEvent when a check-in id
 * is present.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.Instant;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckinInfo {
    private final String activationId;
    private final Instant beOutCertainTimestamp;
    private final Instant beOutLikelyTimestamp;
    private final String checkinId;
    private final String checkedInDeviceId;
    private final String config;

    @JsonCreator
    public CheckinInfo(@JsonProperty(required = true, value = "config") String str, @JsonProperty("checkinId") String str2, @JsonProperty("checkedInDeviceId") String str3, @JsonDeserialize(using = InstantDeserializer2.class) @JsonProperty("beOutLikelyTimestamp") Instant instant, @JsonDeserialize(using = InstantDeserializer2.class) @JsonProperty("beOutCertainTimestamp") Instant instant2, @JsonProperty("activationId") String str4) {
        this.config = str;
        this.checkinId = str2;
        this.checkedInDeviceId = str3;
        this.beOutLikelyTimestamp = instant;
        this.beOutCertainTimestamp = instant2;
        this.activationId = str4;
    }

    public String getActivationId() {
        return this.activationId;
    }

    public Instant getBeOutCertainTimestamp() {
        return this.beOutCertainTimestamp;
    }

    public String getConfig() {
        return this.config;
    }

    /**
     * Returns null when checkinId is absent. Otherwise the event carries the check-in id, device
     * id and likely timestamp, while beOutCertainTimestamp and activationId are left out.
     */
    public TimedEvent toCheckin() {
        String str = this.checkinId;
        if (str == null) {
            return null;
        }
        return new TimedEvent(str, this.checkedInDeviceId, this.beOutLikelyTimestamp);
    }
}
