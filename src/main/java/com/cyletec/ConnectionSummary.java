/*
 * Value object that pairs an app id with a ConnectionData. equals and hashCode both use both
 * fields, so two summaries are equal exactly when their ids and connections are equal.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionSummary {

    public final String appId;
    public final ConnectionData connection;

    public ConnectionSummary(String appId, ConnectionData connection) {
        // The getClass call on appId is a null check: a null id throws NullPointerException here
        // instead of later in equals or hashCode.
        appId.getClass();
        this.appId = appId;
        this.connection = connection;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConnectionSummary)) {
            return false;
        } else {
            ConnectionSummary tripData = (ConnectionSummary) other;
            if (!Intrinsics.areEqual(this.appId, tripData.appId)) {
                return false;
            } else if (!this.connection.equals(tripData.connection)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination. For example, an appId hash of 2 and a
        // connection hash of 5 give 2*31+5 = 67.
        return this.connection.hashCode()
                + (this.appId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TripData(appId=" + this.appId + ", connection=" + this.connection + ")";
    }
}
