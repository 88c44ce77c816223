package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.DtoParcelCreator2

public class CheckoutTravelerDetails
public constructor(
    /**
     * Identifier of the traveler.
     */
    @JvmField
    public val travelerId: String,
    /**
     * Optional displayed name of the traveler.
     */
    @JvmField
    public val travelerName: String?,
    /**
     * Outbound tickets of the traveler.
     */
    @JvmField
    public val outboundTickets: CheckoutTicketDetails,
    /**
     * Optional return tickets of the traveler.
     */
    @JvmField
    public val returnTickets: CheckoutTicketDetails?,
) : Parcelable {
    override fun describeContents(): Int = 0

    // Layout is travelerId, travelerName, outbound tickets inline, then a 0/1 int, with the return
    // tickets only after a 1.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(travelerId)
        dest.writeString(travelerName)
        // Outbound tickets are required, so they carry no presence marker, unlike the return
        // tickets.
        outboundTickets.writeToParcel(dest, flags)
        val returnTickets = this.returnTickets
        // A leading 0/1 marks whether the optional return tickets follow.
        if (returnTickets == null) {
            dest.writeInt(0)
            // Returning here keeps the 0 as the last value written.
            return
        }
        dest.writeInt(1)
        returnTickets.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<CheckoutTravelerDetails> =
            DtoParcelCreator2(0) as Parcelable.Creator<CheckoutTravelerDetails>
    }
}
