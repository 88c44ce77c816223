package com.cyletec;

import java.time.Instant;
import java.util.Objects;

/**
 * Stand-in written from its callers (UserPlaceRepository, ConnectionStore, UserPlaceDaoImpl): a
 * row of the Room table user_place_block_details: the blocked place's id, the reason and when it
 * was blocked.
 */
public final class UserPlaceBlockDetails {
    private final String id;
    private final String reason;
    private final Instant timestamp;

    public UserPlaceBlockDetails(String id, String reason, Instant timestamp) {
        this.id = id;
        this.reason = reason;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserPlaceBlockDetails)) return false;
        UserPlaceBlockDetails other = (UserPlaceBlockDetails) o;
        return Objects.equals(id, other.id) && Objects.equals(reason, other.reason)
                && Objects.equals(timestamp, other.timestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, reason, timestamp);
    }
}
