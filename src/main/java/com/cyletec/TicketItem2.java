/*
 * Immutable list row for one ticket group, with its type fixed to TICKET and a long item id
 * derived from groupId at construction. equals and hashCode cover the thirteen constructor fields
 * but not type or itemId. toString renders those fields under the label TicketItem.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.RefundState;

import java.time.LocalDateTime;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TicketItem2 implements ItemIdentified {
    public final String groupId;
    public final String ticketType;
    public final String title;
    public final String accessibilityTitle;
    public final String additionalInfoLine;
    public final boolean isMultipleTickets;
    public final boolean isExpired;
    public final RefundState refundState;
    public final LocalDateTime validFrom;
    public final LocalDateTime validUntil;
    /**
     * The list is stored as passed, so later changes to it alter equals and hashCode but never
     * itemId, which depends only on groupId.
     */
    public final ArrayList notifications;
    public final boolean showTicketGroupDetails;
    public final boolean isParkAndRail;
    public final ListItemType type;
    public final long itemId;

    /**
     * groupId must be non-null: its hashCode is taken during construction, so a null groupId
     * throws NullPointerException here.
     */
    public TicketItem2(String groupId, String ticketType, String title, String accessibilityTitle,
                       String additionalInfoLine, boolean isMultipleTickets, boolean isExpired,
                       RefundState refundState, LocalDateTime validFrom, LocalDateTime validUntil,
                       ArrayList notifications, boolean showTicketGroupDetails, boolean isParkAndRail) {
        this.groupId = groupId;
        this.ticketType = ticketType;
        this.title = title;
        this.accessibilityTitle = accessibilityTitle;
        this.additionalInfoLine = additionalInfoLine;
        this.isMultipleTickets = isMultipleTickets;
        this.isExpired = isExpired;
        this.refundState = refundState;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.notifications = notifications;
        this.showTicketGroupDetails = showTicketGroupDetails;
        this.isParkAndRail = isParkAndRail;
        // The int hash is widened to long before it is added, so a negative groupId hash gives an
        // id below the base; for example, a hash of -5 gives the base minus 5.
        this.type = ListItemType.TICKET;
        // List id: the item type's id base plus the group's hash
        this.itemId = getItemIdBase() + this.groupId.hashCode();
    }

    @Override
    public ListItemType getKind() {
        // Always ListItemType.TICKET, set in the constructor.
        return this.type;
    }

    @Override
    public final String toString() {
        // Null fields print as null through string concatenation.
        return "TicketItem(groupId=" + this.groupId + ", ticketType=" + this.ticketType + ", title=" + this.title + ", accessibilityTitle=" + this.accessibilityTitle + ", additionalInfoLine=" + this.additionalInfoLine + ", isMultipleTickets=" + this.isMultipleTickets + ", isExpired=" + this.isExpired + ", refundState=" + (Object) this.refundState + ", validFrom=" + (Object) this.validFrom + ", validUntil=" + (Object) this.validUntil + ", notifications=" + (Object) this.notifications + ", showTicketGroupDetails=" + this.showTicketGroupDetails + ", isParkAndRail=" + this.isParkAndRail + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 between
        // steps; int overflow simply wraps. groupId, refundState and notifications are
        // dereferenced and must be non-null. The String and date fields (ticketType among them) may
        // be null and then count as 0.
        int hash = this.groupId.hashCode();
        // With ticketType null, for example, this step is (groupId hash × 31 + 0) × 31.
        int hashTicketType = (hash * 31 + (this.ticketType == null ? 0 : this.ticketType.hashCode())) * 31;

        String tTitle = this.title;
        int hashTitleValue = tTitle == null ? 0 : tTitle.hashCode();

        int hashWithAccTitle = (hashTicketType + hashTitleValue) * 31;
        String acTitleValue = this.accessibilityTitle;
        int hashAcTitle = acTitleValue == null ? 0 : acTitleValue.hashCode();

        int hashWithAccTitle2 = (hashWithAccTitle + hashAcTitle) * 31;
        String addInfoValue = this.additionalInfoLine;
        int hashAddInfo = addInfoValue == null ? 0 : addInfoValue.hashCode();

        int hashed1 = (hashWithAccTitle2 + hashAddInfo) * 31;
        int hashed2 = Utils.combineBoolHash(hashed1, 31, this.isMultipleTickets);
        // isExpired is folded first, then refundState's hash is added and the sum is multiplied by
        // 31 for the next field.
        int hashed3 = (this.refundState.hashCode() + Utils.combineBoolHash(hashed2, 31, this.isExpired)) * 31;
        LocalDateTime fromTValue = this.validFrom;
        int hashFrom = fromTValue == null ? 0 : fromTValue.hashCode();

        int hashWithFrom = (hashed3 + hashFrom) * 31;
        LocalDateTime untilTValue = this.validUntil;
        int hashTimeRange = untilTValue != null ? untilTValue.hashCode() : 0;

        int hashWithUntil = (hashWithFrom + hashTimeRange) * 31;
        // ArrayList.hashCode depends on element order, so the same notifications in another order
        // hash differently.
        int hashWithNotifications = (this.notifications.hashCode() + hashWithUntil) * 31;
        int hashGroupDetails = Utils.combineBoolHash(hashWithNotifications, 31, this.showTicketGroupDetails);

        // The last field is added without a further ×31; Boolean.hashCode gives 1231 for true and
        // 1237 for false, so flipping isParkAndRail changes the result by exactly 6.
        return hashGroupDetails + Boolean.hashCode(this.isParkAndRail);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null and for any other class, so both fall through to false.
        if (other instanceof TicketItem2) {
            TicketItem2 thatTicket = (TicketItem2) other;
            // Compares the same thirteen fields that hashCode folds, so equal items hash alike;
            // itemId and type are not compared. ticketType may be null (a ticket without a title
            // line); notifications is called directly and must be non-null. refundState is compared
            // by reference.
            if (Intrinsics.areEqual(this.groupId, thatTicket.groupId)
                    && Intrinsics.areEqual(this.ticketType, thatTicket.ticketType)
                    && Intrinsics.areEqual(this.title, thatTicket.title)
                    && Intrinsics.areEqual(this.accessibilityTitle, thatTicket.accessibilityTitle)
                    && Intrinsics.areEqual(this.additionalInfoLine, thatTicket.additionalInfoLine)
                    && this.isMultipleTickets == thatTicket.isMultipleTickets
                    && this.isExpired == thatTicket.isExpired
                    && this.refundState == thatTicket.refundState
                    && Intrinsics.areEqual(this.validFrom, thatTicket.validFrom)
                    && Intrinsics.areEqual(this.validUntil, thatTicket.validUntil)
                    && this.notifications.equals(thatTicket.notifications)
                    && this.showTicketGroupDetails == thatTicket.showTicketGroupDetails) {
                // This is reached only when the other twelve fields match, so isParkAndRail alone
                // decides the result.
                if (this.isParkAndRail != thatTicket.isParkAndRail)
                    return false;

                return true;
            }
        }
        return false;
    }

    @Override
    public long getItemId() {
        // Returns the id fixed in the constructor without recomputing it.
        return this.itemId;
    }
}
