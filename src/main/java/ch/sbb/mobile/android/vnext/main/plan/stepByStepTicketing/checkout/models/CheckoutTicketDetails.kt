package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableTypeCreator
import com.cyletec.PrimitiveHelpers

public class CheckoutTicketDetails
public constructor(
    /**
     * Optional identifier of the tickets.
     */
    @JvmField
    public val ticketId: String?,
    /**
     * Legs and their ticket codes.
     */
    @JvmField
    public val legs: List<CheckoutLegDetails>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    // ticketId comes first, then the leg count with each leg written inline;
    // CheckoutTravelerDetails embeds this layout directly.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ticketId)
        // Writes the list size and hands back an iterator over the legs.
        val iterator = PrimitiveHelpers.writeSizeAndGetIterator(legs, dest)
        // Legs are written field by field rather than through writeParcelable, so no class name
        // precedes them.
        while (iterator.hasNext()) {
            (iterator.next() as CheckoutLegDetails).writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<CheckoutTicketDetails> =
            ParcelableTypeCreator(28) as Parcelable.Creator<CheckoutTicketDetails>
    }
}
