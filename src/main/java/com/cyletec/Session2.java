package com.cyletec;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.Collections;
import java.util.Set;

/**
 * The stored sensing session: the account it belongs to (null when signed out), when it must be
 * synced again, the format version, the location profile and the monitored region tags.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class Session2 {
    public static final Session2 DEFAULT = new Session2(null, Instant.EPOCH, 9258, null, Collections.emptySet());

    @JsonProperty("id")
    private final String id;

    @JsonProperty("expiration")
    private final Instant expiration;

    @JsonProperty("version")
    private final int version;

    @JsonProperty("profile")
    private final LocationConfig profile;

    @JsonProperty("tags")
    private final Set<String> tags;

    @JsonCreator
    public Session2(@JsonProperty("id") String id, @JsonProperty("expiration") Instant expiration,
                    @JsonProperty("version") int version, @JsonProperty("profile") LocationConfig profile,
                    @JsonProperty("tags") Set<String> tags) {
        this.id = id;
        this.expiration = expiration == null ? Instant.EPOCH : expiration;
        this.version = version;
        this.profile = profile;
        this.tags = tags == null ? Collections.emptySet() : tags;
    }

    public String getId() {
        return id;
    }

    public Instant getExpiration() {
        return expiration;
    }

    public int getVersion() {
        return version;
    }

    public LocationConfig getProfile() {
        return profile;
    }

    public Set<String> getTags() {
        return tags;
    }

    /**
     * The location profile the session carries.
     */
    public LocationConfig unwrap() {
        return profile;
    }
}
