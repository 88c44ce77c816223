package com.cyletec;

import java.time.Instant;
import java.util.Objects;

/**
 * Stand-in written from its callers (UserPlaceRepository, ConnectionStore, UserPlaceDaoImpl): a
 * row of the Room table user_place_state: the place id, its score, whether the user is at the
 * place, and when this was recorded.
 */
public final class UserPlaceState2 {
    private final String id;
    private final double score;
    private final boolean atUserPlace;
    private final Instant timestamp;

    public UserPlaceState2(String id, double score, boolean atUserPlace, Instant timestamp) {
        this.id = id;
        this.score = score;
        this.atUserPlace = atUserPlace;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public String getPlaceId() {
        return id;
    }

    public double getScore() {
        return score;
    }

    public boolean getAtUserPlace() {
        return atUserPlace;
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserPlaceState2)) return false;
        UserPlaceState2 other = (UserPlaceState2) o;
        return Double.compare(score, other.score) == 0 && atUserPlace == other.atUserPlace
                && Objects.equals(id, other.id) && Objects.equals(timestamp, other.timestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, score, atUserPlace, timestamp);
    }
}
