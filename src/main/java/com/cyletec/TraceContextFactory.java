/*
 * Builds the next session record from the previous one. Each call gets a fresh id, carries over
 * the first session's id, advances the index and stamps the current time in microseconds.
 */
package com.cyletec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

public final class TraceContextFactory {
    public final EmptyValue clock;
    public final EmptySingleton settings;

    public TraceContextFactory(@NonNull EmptyValue clock, @NonNull EmptySingleton settings) {
        this.clock = clock;
        this.settings = settings;
    }

    @NonNull
    public SessionDetails2 nextSession(@Nullable SessionDetails2 previous) {
        // A random UUID loses its four hyphens, leaving 32 lowercase hex characters; Locale.ROOT
        // keeps the lowercasing independent of the device language.
        String newSessionId = UUID.randomUUID().toString()
                .replace("-", "")
                .toLowerCase(java.util.Locale.ROOT);

        // The first session id is carried over from previous; when there is no previous record, or
        // it has no first id, the new id is used.
        String sessionId = previous != null ? previous.firstSessionId : null;

        if (sessionId == null) {
            sessionId = newSessionId;
        }
        // The index starts at 0 without a previous session; after index 4 comes 5.
        int nextIndex = previous != null ? previous.sessionIndex + 1 : 0;
        long nowMicros = EmptyValue.currentTime().micros;
        return new SessionDetails2(nextIndex, nowMicros, newSessionId, sessionId);
    }
}
