/*
 * Immutable record of a push token sync outcome: its result, a status code, and the time it was
 * recorded. The two-argument constructor fills the time with the current wall clock in
 * milliseconds. Equality compares all three fields, so two records with the same result and code
 * made at different moments are not equal.
 */
package com.cyletec;

public final class LastSyncStateModel {

    public final PushTokenSyncResult lastSyncState;
    public final int statusCode;
    public final long timestamp;

    public LastSyncStateModel(PushTokenSyncResult syncResult, int statusCode) {
        this(syncResult, statusCode, System.currentTimeMillis());
    }

    public final PushTokenSyncResult getSyncState() {
        return this.lastSyncState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastSyncStateModel)) {
            return false;
        }
        LastSyncStateModel lastSyncStateModel = (LastSyncStateModel) obj;
        if (this.lastSyncState != lastSyncStateModel.lastSyncState || this.statusCode != lastSyncStateModel.statusCode || this.timestamp != lastSyncStateModel.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result's hash is scaled by 31 and passed with the status code to hashInts, and the
        // timestamp's hash is added last, so all three fields affect the value.
        return Long.hashCode(this.timestamp) + TextUtils2.hashInts(this.statusCode, this.lastSyncState.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LastSyncStateModel(lastSyncState=");
        sb.append(this.lastSyncState);
        sb.append(", statusCode=");
        sb.append(this.statusCode);
        sb.append(", timestamp=");
        // Closes with the timestamp followed by ")", giving text such as
        // LastSyncStateModel(lastSyncState=X, statusCode=200, timestamp=1000).
        return TextUtils2.appendLongWithSuffix(this.timestamp, ")", sb);
    }

    public LastSyncStateModel(PushTokenSyncResult syncResult, int statusCode, long timestamp) {
        this.lastSyncState = syncResult;
        this.statusCode = statusCode;
        this.timestamp = timestamp;
    }
}
