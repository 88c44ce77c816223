package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Duration;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Options that control how the network layer of the sdk behaves. You should use {@link #DEFAULT}
 * as a base for all but the smallest configuration changes.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class NetworkOptions {

    /**
     * Default instance: debugging off, zero minimum latency and no disabled types.
     */
    public static final NetworkOptions DEFAULT = new NetworkOptions();
    /**
     * The minimum network latency, stored as an absolute duration.
     */
    @JsonProperty("minNetworkLatency")
    private final Duration minNetworkLatency;
    /**
     * Turn on debugging of the network layer.
     */
    @JsonProperty("debugEnabled")
    private final boolean debugEnabled;
    /**
     * A set of network events that are disabled.
     */
    @JsonProperty("disabledTypes")
    private final Set<TrackingEvent.EventType> disabledTypes =
            new HashSet<>();

    private NetworkOptions() {
        this(false,
                Duration.ZERO,
                null);
    }

    private NetworkOptions(
            final boolean debugEnabled,
            final Duration minNetworkLatency,
            final Collection<TrackingEvent.EventType> disabledTypes) {
        this.debugEnabled = debugEnabled;
        // Negative durations are stored as positive, so -5s becomes 5s.
        this.minNetworkLatency = minNetworkLatency.abs();
        // null means nothing is disabled. The types are copied into this object's own set, so
        // later changes to the caller's collection have no effect.
        if (disabledTypes != null) {
            this.disabledTypes.addAll(disabledTypes);
        }
    }

    /**
     * Returns an immutable set of event types that are disabled.
     *
     * @return set of disabled network event types.
     */
    public Set<TrackingEvent.EventType> getDisabledTypes() {
        // A read-only view backed by this object's set.
        return Collections.unmodifiableSet(this.disabledTypes);
    }

    /**
     * Returns true if the given network event has been disabled.
     *
     * @param type the type of the event
     * @return boolean indicating that the event is disabled
     */
    public boolean isDisabled(final TrackingEvent.EventType type) {
        return this.disabledTypes.contains(type);
    }

    /**
     * The minimum network latency.
     *
     * @return duration indicating the threshold
     */
    public Duration getMinNetworkLatency() {
        return this.minNetworkLatency;
    }

    /**
     * The debug flag.
     *
     * @return boolean indicating if debugging is enabled
     */
    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    /**
     * Builder pre-populated with the minimum latency and disabled types of this settings object
     *
     * @return a builder to start building a new object
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    public static class Builder {

        private boolean debugEnabled;
        private Duration minNetworkLatency;
        private Set<TrackingEvent.EventType> disabledTypes;

        public Builder() {
            this(DEFAULT);
        }

        /**
         * Copies the latency and disabled types from the source. The debug flag starts false.
         */
        private Builder(final NetworkOptions source) {
            this.minNetworkLatency = source.minNetworkLatency;
            // An immutable snapshot, replaced wholesale by setDisabledTypes.
            this.disabledTypes = Set.copyOf(source.disabledTypes);
        }

        /**
         * Set the minimum network latency.
         *
         * @param minNetworkLatency the minimum latency.
         * @return builder
         */
        public Builder setMinNetworkLatency(final Duration minNetworkLatency) {
            this.minNetworkLatency = minNetworkLatency;
            return this;
        }

        /**
         * Set the debug flag.
         *
         * @param debugEnabled the value of the flag, when true debugging is turned on.
         * @return builder
         */
        public Builder setDebugEnabled(final boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        /**
         * Turn off delivery of given network events.  The provided types replace any types set
         * before.
         *
         * @param disabledTypes one or more {@link TrackingEvent.EventType}s to be disabled.
         * @return builder
         * @throws IllegalArgumentException if a type is given more than once
         */
        public Builder setDisabledTypes(final TrackingEvent.EventType... disabledTypes) {
            // Set.of also throws on a null element. No arguments gives an empty set, which enables
            // every type.
            this.disabledTypes = Set.of(disabledTypes);
            return this;
        }

        public Builder clearDisabledTypes() {
            return setDisabledTypes();
        }

        /**
         * Return a new NetworkOptions object populated with values from this builder.
         *
         * @return a new NetworkOptions object that contains all the values set on the
         * builder.
         */
        public NetworkOptions build() {
            // The constructor copies the set, so the built object never shares it with this
            // builder.
            return new NetworkOptions(this.debugEnabled,
                    this.minNetworkLatency,
                    this.disabledTypes);
        }
    }
}
