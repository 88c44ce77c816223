/*
 * List item for a UI error, with a fixed ERROR type and with equality and hash code based on the
 * error alone.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.UiError;
import kotlin.jvm.internal.Intrinsics;

public final class TicketOffersErrorItem implements TicketOptionsItem {

    public final TicketOptionsItemType type;

    public final UiError error;

    public final long itemId;

    public TicketOffersErrorItem(final UiError error) {
        this.error = error;
        type = TicketOptionsItemType.ERROR;
        // Every instance gets the hash code of the ERROR constant as its id, so all error items
        // share one id. The enum hash code is identity-based, so it stays the same within one
        // process run but can change between runs.
        itemId = type.hashCode();
    }

    @Override
    public final TicketOptionsItemType getType() {
        return type;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof TicketOffersErrorItem) {
            TicketOffersErrorItem ticketOptionsErrorItem = (TicketOffersErrorItem) object;
            return Intrinsics.areEqual(error, ticketOptionsErrorItem.error);
        }
        return false;
    }

    @Override
    public final long getId() {
        return itemId;
    }

    @Override
    public final int hashCode() {
        // A null error makes this throw NullPointerException, while equals treats two null errors
        // as equal.
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "TicketOffersErrorItem(error=" + error + ')';
    }
}
