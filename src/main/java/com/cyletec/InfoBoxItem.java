/*
 * Immutable list entry of the INFOBOX kind that pairs a local item id with a StatusMessageModel
 * and compares by value over both.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;

public final class InfoBoxItem implements ListItem {
    public final int localItemId;
    public final StatusMessageModel statusMessage;
    public final ConnectionDetailType type;

    public InfoBoxItem(int localItemId, StatusMessageModel statusMessageModel) {
        this.localItemId = localItemId;
        this.statusMessage = statusMessageModel;
        // Every instance gets the same constant, so getType always returns INFOBOX.
        this.type = ConnectionDetailType.INFOBOX;
    }

    @Override
    public final ConnectionDetailType getType() {
        return this.type;
    }

    @Override
    public final int getItemId() {
        return this.localItemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoBoxItem)) {
            return false;
        }
        InfoBoxItem infoBoxItem = (InfoBoxItem) obj;
        // The type is left out because it is the same for all instances. statusMessage must
        // be non-null for equals and hashCode.
        return this.localItemId == infoBoxItem.localItemId && this.statusMessage.equals(infoBoxItem.statusMessage);
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as 31 × id plus the message hash, consistent with equals: id 2
        // gives 62 plus the message's hash.
        return this.statusMessage.hashCode() + (Integer.hashCode(this.localItemId) * 31);
    }

    @Override
    public final String toString() {
        // Prints both fields, using the message's own toString for statusMessage.
        return "InfoBoxItem(localItemId=" + this.localItemId + ", statusMessage=" + this.statusMessage + ")";
    }
}
