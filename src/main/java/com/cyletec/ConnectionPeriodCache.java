/*
 * Value record of a connection search: when it ran, the time window it covers, its scroll context
 * and the connections found. Each instance gets a random id when it is built. equals, hashCode and
 * toString all include that id alongside the other fields.
 */
package com.cyletec;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionPeriodCache {

    public final int id;

    public final ArrayList connections;

    public final LocalDateTime endTimestamp;

    public final ScrollContext scrollContext;

    public final LocalDateTime searchTimeStamp;

    public final LocalDateTime startTimestamp;

    public ConnectionPeriodCache(LocalDateTime searchTimeStamp, LocalDateTime startTimestamp, LocalDateTime endTimestamp, ScrollContext scrollContext, ArrayList connections) {
        // The id is the hash of a random UUID. Two separately built caches with equal data are
        // therefore unequal unless their ids happen to collide.
        this.id = UUID.randomUUID().hashCode();
        this.searchTimeStamp = searchTimeStamp;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.scrollContext = scrollContext;
        this.connections = connections;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionPeriodCache)) {
            return false;
        }
        ConnectionPeriodCache connectionPeriodCache = (ConnectionPeriodCache) other;
        return this.id == connectionPeriodCache.id && Intrinsics.areEqual(this.searchTimeStamp, connectionPeriodCache.searchTimeStamp) && Intrinsics.areEqual(this.startTimestamp, connectionPeriodCache.startTimestamp) && Intrinsics.areEqual(this.endTimestamp, connectionPeriodCache.endTimestamp) && Intrinsics.areEqual(this.scrollContext, connectionPeriodCache.scrollContext) && Intrinsics.areEqual(this.connections, connectionPeriodCache.connections);
    }

    @Override
    public int hashCode() {
        // Folds the fields in with multiplier 31, starting from id and following the same order as
        // equals. TextUtils2.hashDateTime takes each timestamp together with the running value.
        // scrollContext and connections must not be null here.
        return this.connections.hashCode() + ((this.scrollContext.hashCode() + TextUtils2.hashDateTime(this.endTimestamp, TextUtils2.hashDateTime(this.startTimestamp, TextUtils2.hashDateTime(this.searchTimeStamp, Integer.hashCode(this.id) * 31, 31), 31), 31)) * 31);
    }

    @Override
    public String toString() {
        return "ConnectionPeriodCache(id=" + this.id + ", searchTimeStamp=" + this.searchTimeStamp + ", startTimestamp=" + this.startTimestamp + ", endTimestamp=" + this.endTimestamp + ", scrollContext=" + this.scrollContext + ", connections=" + this.connections + ')';
    }
}
