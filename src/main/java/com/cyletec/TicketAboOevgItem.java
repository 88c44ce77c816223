/*
 * Immutable list item describing a subscription contract: title, details text and its
 * accessibility variant, contract identifiers, activation and contract state, start date, a
 * loading flag and status messages. Its item id is derived from the base class id plus a fixed
 * offset and the numeric id. equals, hashCode and toString cover every field except that derived
 * item id, in value-class style.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState;

import java.time.LocalDate;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TicketAboOevgItem extends TicketAboItem {
    public final boolean activated;
    public final String contractId;
    public final String contractPositionId;
    public final String details;
    public final String detailsAccessibility;
    public final int id;
    public final long itemId;
    public final boolean loading;
    public final ArrayList statusMessages;
    public final TravelCardContractState state;
    public final String title;
    public final LocalDate validFrom;

    /**
     * title, contractId and state must be non-null, and getClass throws NullPointerException for a
     * null one; the other reference arguments may be null.
     */
    public TicketAboOevgItem(String title, String details, String detailsAccessibility, int id, String contractId, String contractPositionId, boolean activated, TravelCardContractState state, LocalDate validFrom, boolean loading, ArrayList statusMessages) {
        super(title);
        title.getClass();
        contractId.getClass();
        state.getClass();
        this.title = title;
        this.details = details;
        this.detailsAccessibility = detailsAccessibility;
        this.id = id;
        this.contractId = contractId;
        this.contractPositionId = contractPositionId;
        this.activated = activated;
        this.state = state;
        this.validFrom = validFrom;
        this.loading = loading;
        this.statusMessages = statusMessages;
        // Adds 2^34 (17179869184) and id to the base id; e.g. base 0 and id 5 give 17179869189, so
        // items with the same base id differ exactly by their ids.
        this.itemId = baseItemId() + 17179869184L + id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketAboOevgItem)) {
            return false;
        }
        TicketAboOevgItem ticketAboOevgItem = (TicketAboOevgItem) other;
        // Compares every field except itemId; nullable fields go through null-safe areEqual, while
        // state is compared by reference.
        return Intrinsics.areEqual(this.title, ticketAboOevgItem.title) && Intrinsics.areEqual(this.details, ticketAboOevgItem.details) && Intrinsics.areEqual(this.detailsAccessibility, ticketAboOevgItem.detailsAccessibility) && this.id == ticketAboOevgItem.id && Intrinsics.areEqual(this.contractId, ticketAboOevgItem.contractId) && Intrinsics.areEqual(this.contractPositionId, ticketAboOevgItem.contractPositionId) && this.activated == ticketAboOevgItem.activated && this.state == ticketAboOevgItem.state && Intrinsics.areEqual(this.validFrom, ticketAboOevgItem.validFrom) && this.loading == ticketAboOevgItem.loading && Intrinsics.areEqual(this.statusMessages, ticketAboOevgItem.statusMessages);
    }

    @Override
    public final String getDetails() {
        return this.details;
    }

    @Override
    public final String getDetailsAccessibility() {
        return this.detailsAccessibility;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-multiplier hash over the same fields that equals uses, treating null
        // optional fields as 0, so equal items hash equally; title and state are hashed directly
        // because the constructor forbids null for them.
        int titleHash = this.title.hashCode() * 31;
        String details = this.details;
        int detailsHash = (titleHash + (details == null ? 0 : details.hashCode())) * 31;
        String detailsAccessibility = this.detailsAccessibility;
        int contractIdHash = Utils.combineStringHash(HashUtils.hashInts(this.id, (detailsHash + (detailsAccessibility == null ? 0 : detailsAccessibility.hashCode())) * 31, 31), 31, this.contractId);
        String contractPositionId = this.contractPositionId;
        int stateHash = (this.state.hashCode() + Utils.combineBoolHash((contractIdHash + (contractPositionId == null ? 0 : contractPositionId.hashCode())) * 31, 31, this.activated)) * 31;
        LocalDate validFrom = this.validFrom;
        return (this.statusMessages == null ? 0 : this.statusMessages.hashCode()) + Utils.combineBoolHash((stateHash + (validFrom != null ? validFrom.hashCode() : 0)) * 31, 31, this.loading);
    }

    @Override
    public final String toString() {
        // Produces text like TicketAboOevgItem(title=..., details=..., ..., statusMessages=[...]),
        // listing the fields in constructor parameter order and leaving out itemId.
        StringBuilder builder = Utils.buildFive("TicketAboOevgItem(title=", this.title, ", details=", this.details, ", detailsAccessibility=");
        builder.append(this.detailsAccessibility);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", contractId=");
        StringUtils.appendAll(builder, this.contractId, ", contractPositionId=", this.contractPositionId, ", activated=");
        builder.append(this.activated);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", validFrom=");
        builder.append(this.validFrom);
        builder.append(", loading=");
        builder.append(this.loading);
        builder.append(", statusMessages=");
        builder.append(this.statusMessages);
        builder.append(")");
        return builder.toString();
    }
}
