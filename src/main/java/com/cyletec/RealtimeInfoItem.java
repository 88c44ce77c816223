package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import java.util.Objects;

/**
 * Written from its callers (TripDetailItemsBuilder, ConnectionDetailAdapter): the realtime line of
 * a trip in the connection detail list, one per list.
 */
public final class RealtimeInfoItem implements ListItem {
    public final RealtimeType realtimeType;
    public final String text;

    public RealtimeInfoItem(RealtimeType realtimeType, String text) {
        this.realtimeType = realtimeType;
        this.text = text;
    }

    @Override
    public final ConnectionDetailType getSectionType() {
        return ConnectionDetailType.CONNECTION_REALTIME_INFO;
    }

    /**
     * There is one such row per list, so the section's ordinal is a stable id.
     */
    @Override
    public final int getLocalItemId() {
        return ConnectionDetailType.CONNECTION_REALTIME_INFO.ordinal();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealtimeInfoItem)) {
            return false;
        }
        RealtimeInfoItem other = (RealtimeInfoItem) obj;
        return this.realtimeType == other.realtimeType && Objects.equals(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.text) + Objects.hashCode(this.realtimeType) * 31;
    }

    @Override
    public final String toString() {
        return "RealtimeInfoItem(realtimeType=" + this.realtimeType + ", text=" + this.text + ")";
    }
}
