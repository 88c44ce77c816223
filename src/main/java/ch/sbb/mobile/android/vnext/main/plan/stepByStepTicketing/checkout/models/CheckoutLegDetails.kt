/*
 * Carries a leg identifier with its optional ticket codes and writes them to a Parcel as a string
 * followed by a string list. Reading goes through CREATOR, so the reader must keep this field
 * order.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableTypeCreator

public class CheckoutLegDetails
public constructor(
    /**
     * Identifier of the leg.
     */
    @JvmField
    public val legId: String,
    /**
     * Ticket codes of the leg.
     */
    @JvmField
    public val ticketCodes: List<String>?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(legId)
        // A null list is written as the size -1, so the reader can tell null apart from an empty
        // list.
        dest.writeStringList(ticketCodes)
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<CheckoutLegDetails> =
            ParcelableTypeCreator(20) as Parcelable.Creator<CheckoutLegDetails>
    }
}
