/*
 * List item for the real-time messages of a connection section. Its section type is always
 * SECTION_REALTIME_INFO, and equality covers only the item id and the message list.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SectionRealtimeInfoItem implements ListItem {
    public final int localItemId;
    public final List realTimeMessages;
    public final ConnectionDetailType sectionType;

    public SectionRealtimeInfoItem(int i, List list) {
        // getClass() acts as a null check, so a null list throws NullPointerException here.
        list.getClass();
        this.localItemId = i;
        this.realTimeMessages = list;
        this.sectionType = ConnectionDetailType.SECTION_REALTIME_INFO;
    }

    @Override
    public final ConnectionDetailType getSectionType() {
        return this.sectionType;
    }

    @Override
    public final int getLocalItemId() {
        return this.localItemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionRealtimeInfoItem)) {
            return false;
        }
        SectionRealtimeInfoItem sectionRealtimeInfoItem = (SectionRealtimeInfoItem) obj;
        if (this.localItemId != sectionRealtimeInfoItem.localItemId) {
            return false;
        }
        return Intrinsics.areEqual(this.realTimeMessages, sectionRealtimeInfoItem.realTimeMessages);
    }

    @Override
    public final int hashCode() {
        // Matches equals by mixing the id and the list: id 2 with an empty list gives 2 * 31 + 1 =
        // 63.
        return this.realTimeMessages.hashCode() + (Integer.hashCode(this.localItemId) * 31);
    }

    @Override
    public final String toString() {
        return "SectionRealtimeInfoItem(localItemId=" + this.localItemId + ", realTimeMessages=" + this.realTimeMessages + ")";
    }
}
