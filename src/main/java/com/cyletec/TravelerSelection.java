/*
 * Value holder for a traveler selection with dog and bike counts, compared field by field.
 * travelers may be null; equals treats two nulls as equal and hashCode hashes null as 0.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selected amount of travelers . May be null.
 */
public final class TravelerSelection {
    public final TicketOfferTravelers travelers;
    public final int dogs;
    public final int bikes;

    public TravelerSelection(TicketOfferTravelers travelers, int dogs, int bikes) {
        this.travelers = travelers;
        this.dogs = dogs;
        this.bikes = bikes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TravelerSelection)) return false;
        TravelerSelection selection = (TravelerSelection) other;
        if (!Intrinsics.areEqual(travelers, selection.travelers)) return false;
        if (dogs != selection.dogs) return false;
        if (bikes != selection.bikes) return false;
        return true;
    }

    @Override
    public int hashCode() {
        var hash = travelers == null ? 0 : travelers.hashCode();
        // Passes the travelers hash times 31, plus the multiplier 31, to TextUtils2.hashInts along
        // with dogs, then adds the hash of bikes, which for an int is the value itself.
        hash = TextUtils2.hashInts(dogs, hash * 31, 31);
        hash = Integer.hashCode(bikes) + hash;
        return hash;
    }

    @Override
    public String toString() {
        return "TravelerSelection(" +
                "travelers=" + travelers +
                ", dogs=" + dogs +
                ", bikes=" + bikes +
                ")";
    }
}
