/*
 * Rebuilds a ticket-options header Connection from a Parcel by reading its six fields in a fixed
 * order and passing them to the constructor.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.SplitPosition;
import com.cyletec.TicketTripTypeUi;

public final class ConnectionCreator implements Parcelable.Creator<TicketOptionsHeaderData.Connection> {
    @Override
    public final TicketOptionsHeaderData.Connection createFromParcel(Parcel source) {
        String title = source.readString();
        String subtitle = source.readString();
        // An int flag comes before the optional trip type: 0 gives null and no string is read,
        // while any other value is followed by the enum name, which valueOf resolves or rejects
        // with IllegalArgumentException if unknown.
        TicketTripTypeUi tripType = source.readInt() == 0 ? null : TicketTripTypeUi.valueOf(source.readString());
        String details = source.readString();
        SplitPosition splitPosition = source.readInt() == 0 ? null : SplitPosition.valueOf(source.readString());
        String contentDescription = source.readString();
        return new TicketOptionsHeaderData.Connection(title, subtitle, tripType, details, splitPosition,
                contentDescription);
    }

    @Override
    public final TicketOptionsHeaderData.Connection[] newArray(int size) {
        return new TicketOptionsHeaderData.Connection[size];
    }
}
