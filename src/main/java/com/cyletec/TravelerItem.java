/*
 * Immutable summation list item for one traveler's details, plus a flag for showing a "valid from
 * now" subtitle; its item type is always TRAVELER. equals and hashCode cover only the details and
 * the flag, which is enough because the type never differs between instances.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.ticketing.summation.TicketSummationTravelerDetailsModel;
import kotlin.jvm.internal.Intrinsics;

public final class TravelerItem implements ValueHolder6 {
    public final boolean showValidFromNowSubtitle;
    public final TicketSummationTravelerDetailsModel travelerDetails;
    public final SummationItemType itemType;

    public TravelerItem(TicketSummationTravelerDetailsModel travelerDetails, boolean showValidFromNowSubtitle) {
        // getClass() throws NullPointerException on null details, so construction fails fast.
        travelerDetails.getClass();
        this.travelerDetails = travelerDetails;
        this.showValidFromNowSubtitle = showValidFromNowSubtitle;
        this.itemType = SummationItemType.TRAVELER;
    }

    @Override
    public final SummationItemType getValue() {
        // Returns the fixed TRAVELER type that identifies this kind of item in the summation list.
        return this.itemType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TravelerItem)) {
            return false;
        } else {
            TravelerItem otherTraveler = (TravelerItem) other;
            if (!Intrinsics.areEqual(this.travelerDetails, otherTraveler.travelerDetails)) {
                return false;
            } else {
                return this.showValidFromNowSubtitle == otherTraveler.showValidFromNowSubtitle;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the two fields that equals compares.
        int result = this.travelerDetails.hashCode();
        result *= 31;
        result += Boolean.hashCode(this.showValidFromNowSubtitle);
        return result;
    }

    @Override
    public final String toString() {
        return "TicketSummationTravelerItem(travelerDetails=" + travelerDetails +
                ", showValidFromNowSubtitle=" + showValidFromNowSubtitle + ")";
    }
}
