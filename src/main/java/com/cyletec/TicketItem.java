/*
 * Selection-list entry for one ticket, carrying the ticket together with its first-in-segment,
 * last-in-segment and enabled flags. Its type is always TICKET. Equality and hashing use the
 * ticket and all three flags but not the type.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.TicketDto;

public final class TicketItem implements TicketSelectionItem {
    public final boolean isEnabled;
    public final boolean isFirstInSegment;
    public final boolean isLastInSegment;

    /**
     * Fixed for every instance and left out of equals, hashCode and toString.
     */
    public final TicketEntryType type = TicketEntryType.TICKET;
    public final TicketDto ticketDto;

    public TicketItem(TicketDto ticketDto, boolean isFirstInSegment, boolean isLastInSegment,
                      boolean isEnabled) {
        this.ticketDto = ticketDto;
        this.isFirstInSegment = isFirstInSegment;
        this.isLastInSegment = isLastInSegment;
        this.isEnabled = isEnabled;
        // Fails at construction with a NullPointerException when the ticket has no id, or when the
        // ticket itself is null.
        ticketDto.getTicketId().getClass();
    }

    @Override
    public final TicketEntryType getType() {
        return type;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once. Any other object must be a TicketItem that matches
        // on the ticket and on all three flags.
        if (this != obj) {
            if (!(obj instanceof TicketItem)) {
                return false;
            }
            TicketItem ticketItem = (TicketItem) obj;
            if (!ticketDto.equals(ticketItem.ticketDto) ||
                    isFirstInSegment != ticketItem.isFirstInSegment ||
                    isLastInSegment != ticketItem.isLastInSegment ||
                    isEnabled != ticketItem.isEnabled) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the ticket's hash times 31 and folds in the two segment flags through
        // hashBoolean with multiplier 31. It then adds Boolean.hashCode of isEnabled last.
        int hashCode = ticketDto.hashCode() * 31;
        hashCode = CollectionUtils2.hashBoolean(CollectionUtils2.hashBoolean(hashCode, 31, isFirstInSegment), 31, isLastInSegment);
        hashCode = hashCode + Boolean.hashCode(isEnabled);
        return hashCode;
    }

    @Override
    public final String toString() {
        return "TicketItem(ticketDto=" + ticketDto + ", isFirstInSegment=" + isFirstInSegment + ", isLastInSegment=" + isLastInSegment + ", isEnabled=" + isEnabled + ")";
    }
}
