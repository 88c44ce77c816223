/*
 * Restores TicketOptionsHeaderData.None from a Parcel as the NONE value held by its companion.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer;

import android.os.Parcel;
import android.os.Parcelable;

public final class NoneCreator implements Parcelable.Creator<TicketOptionsHeaderData.None> {
    @Override
    public final TicketOptionsHeaderData.None createFromParcel(Parcel source) {
        // Read only to step past one int; the value is discarded.
        source.readInt();
        return TicketOptionsHeaderData.None.Companion.getNONE();
    }

    @Override
    public final TicketOptionsHeaderData.None[] newArray(int size) {
        return new TicketOptionsHeaderData.None[size];
    }
}
