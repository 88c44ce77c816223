/*
 * Extends the ticket container with an optional connection and a process id, and replaces the
 * parent's parceling with its own: a presence flag, the connection when present, then the process
 * id.
 */
package ch.sbb.mobile.android.vnext.ticketing.common.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungModel

class TicketConfirmationModel(
    var verbindung: VerbindungModel? = null,
    var processId: String? = null,
) : BilletteContainerModel() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0 or 1 flag tells createFromParcel whether a VerbindungModel follows, so both sides
        // must keep this order.
        if (verbindung == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            verbindung!!.writeToParcel(dest, flags)
        }
        dest.writeString(processId)

    }

    companion object CREATOR : Parcelable.Creator<TicketConfirmationModel> {
        override fun createFromParcel(parcel: Parcel): TicketConfirmationModel {
            return TicketConfirmationModel(
                verbindung = if(parcel.readInt() == 0) null else VerbindungModel.createFromParcel(parcel),
                processId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TicketConfirmationModel?> {
            return arrayOfNulls(size)
        }
    }
}
