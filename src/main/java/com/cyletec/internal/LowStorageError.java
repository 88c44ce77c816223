package com.cyletec.internal;

import com.cyletec.Logger5;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A {@link TrackingEvent} that is triggered whenever the device reaches a critically low storage space.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class LowStorageError extends TrackingEvent {

    /** the number of available bytes left on the device at the time the event was triggered. */
    @JsonProperty("storageLeft")
    private final long storageLeft;

    /**
     * Used by Jackson to deserialize. It starts from zero bytes and a null comment before the JSON
     * values are applied.
     */
    @SuppressWarnings({"unused", "UnnecessaryCallToStringValueOf"})
    private LowStorageError() {
        this(0, null);
    }

    public LowStorageError(long storageLeft, String comment) {
        super(EventType.DEVICE_STORAGE_LOW, comment);
        // With NON_DEFAULT inclusion, a storageLeft of 0 equals the no-arg default and is left out
        // of the JSON.
        this.storageLeft = storageLeft;
    }

    public static class Builder extends TrackingEvent.Builder<Builder> {

        private long availableBytes;

        /**
         * Set the number of available bytes left on the device.
         *
         * @param availableBytes how many bytes are available on the device
         * @return same builder instance, so you can chain calls
         */
        public Builder withAvailableBytes(long availableBytes) {
            this.availableBytes = availableBytes;
            return this;
        }

        /**
         * Building the {@link LowStorageError}.
         *
         * @return instance of {@link LowStorageError}, or null if data is invalid
         */
        public LowStorageError build() {
            // A negative count is logged and yields null, so callers must check the result. Zero
            // is accepted as a valid reading.
            if (availableBytes < 0) {
                Logger5.log("availableBytes must be non-negative");
                return null;
            }
            return new LowStorageError(availableBytes, comment);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
