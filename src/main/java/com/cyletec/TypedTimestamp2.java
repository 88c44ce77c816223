/*
 * Jackson-mapped pair of an Instant and a BeOutLikelihood. Unknown JSON properties are ignored,
 * and NON_DEFAULT inclusion can leave default-valued fields out on write.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class TypedTimestamp2 {
    @JsonProperty("timestamp")
    private final Instant timestamp;

    @JsonProperty("type")
    private final BeOutLikelihood type;

    @Override
    public String toString() {
        return "[" + this.type + " @ " + this.timestamp + "]";
    }

    public TypedTimestamp2(Instant timestamp, BeOutLikelihood type) {
        this.timestamp = timestamp;
        this.type = type;
    }

    /**
     * Without explicit values the pair starts at Instant.EPOCH with type UNKNOWN.
     */
    private TypedTimestamp2() {
        this(Instant.EPOCH, BeOutLikelihood.UNKNOWN);
    }
}
