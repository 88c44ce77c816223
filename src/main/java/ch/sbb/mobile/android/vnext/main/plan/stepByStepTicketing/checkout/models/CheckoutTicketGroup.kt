/*
 * Pairs a ticket group identifier with its travelers and writes them into a Parcel as the id
 * followed by a size-prefixed run of traveler records. Each traveler writes its own fields, so one
 * group nests its travelers, their ticket details and each ticket's legs in a single flat stream
 * that is read back through CREATOR.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableTypeCreator
import com.cyletec.PrimitiveHelpers

public class CheckoutTicketGroup
public constructor(
    /**
     * Identifier of the ticket group.
     */
    @JvmField
    public val groupId: String,
    /**
     * Travelers and their tickets.
     */
    @JvmField
    public val travelers: List<CheckoutTravelerDetails>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        // Writes the list size and hands back an iterator over the travelers.
        val iterator = PrimitiveHelpers.writeSizeAndGetIterator(travelers, dest)
        while (iterator.hasNext()) {
            (iterator.next() as CheckoutTravelerDetails).writeToParcel(dest, flags)
        }
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<CheckoutTicketGroup> =
            ParcelableTypeCreator(29) as Parcelable.Creator<CheckoutTicketGroup>
    }
}
