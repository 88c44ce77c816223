package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * One node of a JourneyGraph: the key of a leg or of a leg's departure or arrival POI
 * (JourneyGraphRepository.legNodeKey), and the index of the earlier node it links to, or -1.
 */
public final class LegNodeKey {

    @JsonProperty("key")
    private final String key;
    @JsonProperty("linkedIndex")
    private final int linkedIndex;

    public LegNodeKey(String key) {
        this(key, -1);
    }

    @JsonCreator
    public LegNodeKey(@JsonProperty("key") String key, @JsonProperty("linkedIndex") int linkedIndex) {
        this.key = key;
        this.linkedIndex = linkedIndex;
    }

    public String getKey() {
        return this.key;
    }

    public int getLinkedIndex() {
        return this.linkedIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LegNodeKey)) {
            return false;
        }
        LegNodeKey that = (LegNodeKey) o;
        return this.linkedIndex == that.linkedIndex && Objects.equals(this.key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.key, this.linkedIndex);
    }
}
