/*
 * Rebuilds a ticket-options header Other from a Parcel; its reads match Connection's except that a
 * plain int number stands where the optional trip type is.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.SplitPosition;

public final class OtherCreator implements Parcelable.Creator<TicketOptionsHeaderData.Other> {

    @Override
    public final TicketOptionsHeaderData.Other createFromParcel(Parcel source) {
        String title = source.readString();
        String subtitle = source.readString();
        int number = source.readInt();
        String details = source.readString();
        // Split position is optional: flag 0 gives null without reading a string, otherwise the
        // next string is the enum name handed to valueOf.
        SplitPosition splitPosition = source.readInt() == 0 ? null : SplitPosition.valueOf(source.readString());
        String contentDescription = source.readString();
        return new TicketOptionsHeaderData.Other(title, subtitle, number, details, splitPosition,
                contentDescription);
    }

    @Override
    public final TicketOptionsHeaderData.Other[] newArray(int size) {
        return new TicketOptionsHeaderData.Other[size];
    }
}
