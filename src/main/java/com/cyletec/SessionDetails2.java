/*
 * Holds one session's id, first session id, index and start timestamp as an immutable value with
 * field-by-field equality.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails2 {

    public static final SessionDetailsCompanion Companion = new SessionDetailsCompanion();

    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long sessionStartTimestampUs;

    public SessionDetails2(int sessionIndex, long sessionStartTimestampUs, String sessionId, String firstSessionId) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    /**
     * Serialization constructor in which i is a presence bitmask, and every bit of 15 must be set;
     * for example, i = 7 gives 7 & 15 = 7, so reportMissingFields runs and, with the throw below,
     * the constructor never completes.
     */
    public SessionDetails2(int i, String str, String str2, int i2, long j) {
        if (15 != (i & 15)) {
            SerializationHelper.reportMissingFields(i, 15, SessionDetailsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionId = str;
        this.firstSessionId = str2;
        this.sessionIndex = i2;
        this.sessionStartTimestampUs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails2)) {
            return false;
        }
        SessionDetails2 sessionDetails2 = (SessionDetails2) obj;
        // Compares both ids with null-tolerant areEqual, then compares index and timestamp
        // exactly, so all four fields must match.
        if (!Intrinsics.areEqual(this.sessionId, sessionDetails2.sessionId) || !Intrinsics.areEqual(this.firstSessionId, sessionDetails2.firstSessionId) || this.sessionIndex != sessionDetails2.sessionIndex || this.sessionStartTimestampUs != sessionDetails2.sessionStartTimestampUs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds sessionId, firstSessionId and sessionIndex together with factor 31 through the
        // helpers, then adds the timestamp's Long.hashCode, so objects that are equal hash alike.
        return Long.hashCode(this.sessionStartTimestampUs) + TextUtils2.hashInts(this.sessionIndex, CollectionUtils2.combineStringHash(this.sessionId.hashCode() * 31, 31, this.firstSessionId), 31);
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex
                + ", sessionStartTimestampUs=" + this.sessionStartTimestampUs + ")";
    }
}
