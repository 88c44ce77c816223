package com.cyletec;

import java.time.Instant;
import java.util.Objects;

/**
 * Stand-in written from its callers (NetworkStateSource builds one per default-network change with
 * new NetworkInfo.Builder(type).setTimestamp(now).setAvailable(available).build()): the connection
 * type, the time of the snapshot and whether the internet is reachable.
 */
public final class NetworkInfo {
    private final ConnectionType type;
    private final Instant timestamp;
    private final boolean available;

    private NetworkInfo(ConnectionType type, Instant timestamp, boolean available) {
        this.type = type;
        this.timestamp = timestamp;
        this.available = available;
    }

    public ConnectionType getType() {
        return type;
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkInfo)) {
            return false;
        }
        NetworkInfo info = (NetworkInfo) other;
        return available == info.available && type == info.type && Objects.equals(timestamp, info.timestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, timestamp, available);
    }

    public static final class Builder {
        private final ConnectionType type;
        private Instant timestamp;
        private boolean available;

        public Builder(ConnectionType type) {
            this.type = type;
        }

        public Builder setTimestamp(Instant timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setAvailable(boolean available) {
            this.available = available;
            return this;
        }

        public NetworkInfo build() {
            return new NetworkInfo(type, timestamp, available);
        }
    }
}
