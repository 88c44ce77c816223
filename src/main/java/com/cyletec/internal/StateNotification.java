/*
 * A STATE tracking event that reports a state of ACTIVE, INACTIVE or UNKNOWN. Jackson writes it
 * without default-valued properties and ignores unknown properties when reading. The Builder only
 * takes the state and adds the inherited comment.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class StateNotification extends TrackingEvent {
    public enum State {
        @JsonProperty("ACTIVE")
        ACTIVE,
        @JsonProperty("INACTIVE")
        INACTIVE,
        /**
         * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on, a state
         * string that is not recognised reads as UNKNOWN and does not fail.
         */
        @JsonProperty("UNKNOWN")
        @JsonEnumDefaultValue
        UNKNOWN
    }

    @JsonProperty("state")
    private final State state;

    /**
     * Placeholder instance with null comment and UNKNOWN state.
     */
    private StateNotification() {
        this(null, State.UNKNOWN);
    }

    public StateNotification(String comment, State state) {
        super(EventType.STATE, comment, false, true);
        this.state = state;
    }

    public static final class Builder extends TrackingEvent.Builder<Builder> {
        private final State state;

        public Builder(State state) {
            this.state = state;
        }

        public StateNotification build() {
            return new StateNotification(comment, state);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
