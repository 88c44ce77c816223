/*
 * An immutable readiness snapshot holding a code, when it was recorded, a ready flag and an
 * optional set of reasons. Jackson serializes it with null or empty values left out. The
 * constructor copies the reason set, so later changes to the caller's set do not show through.
 * getReasons returns an empty set in place of null.
 */
package com.cyletec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class ReadinessStatus {
    private final int code;
    @JsonProperty("recordedTimestamp")
    private final Instant recordedTimestamp;
    @JsonProperty("ready")
    private final boolean ready;
    @JsonProperty("reasons")
    private final Set<BiBoReason> reasons;

    public ReadinessStatus(int code, @NonNull Instant recordedTimestamp, boolean ready, @Nullable Set<BiBoReason> reasons) {
        this.code = code;
        this.recordedTimestamp = recordedTimestamp;
        this.ready = ready;
        if (reasons == null) {
            this.reasons = null;
        } else {
            HashSet<BiBoReason> copy = new HashSet<>(reasons.size());
            for (BiBoReason reason : reasons) {
                // A null element throws a NullPointerException inside the loop, so construction
                // fails instead of storing a partial set.
                Objects.requireNonNull(reason);
                copy.add(reason);
            }
            this.reasons = Collections.unmodifiableSet(copy);
        }
    }

    @NonNull
    public Set<BiBoReason> getReasons() {
        // Callers never receive null. A missing set becomes the shared empty set, and a present
        // one comes back unmodifiable.
        return reasons == null ? Collections.emptySet() : Collections.unmodifiableSet(reasons);
    }

    public boolean isReady() {
        return ready;
    }
}
