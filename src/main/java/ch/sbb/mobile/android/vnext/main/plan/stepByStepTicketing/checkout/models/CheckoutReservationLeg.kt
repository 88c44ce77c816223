package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableTypeCreator
import com.cyletec.PrimitiveHelpers

public class CheckoutReservationLeg
public constructor(
    /**
     * Identifier of the leg.
     */
    @JvmField
    public val legId: String,
    /**
     * Coaches included in this reservation.
     */
    @JvmField
    public val coaches: List<CheckoutReservationCoach>?,
    /**
     * Optional message of the leg.
     */
    @JvmField
    public val message: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    // Layout is legId, then the coach count with each coach inline, then message; the reader has
    // to follow this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(legId)
        // Writes the list size and hands back an iterator over the coaches.
        val iterator = PrimitiveHelpers.writeSizeAndGetIterator(coaches, dest)
        while (iterator.hasNext()) {
            (iterator.next() as CheckoutReservationCoach).writeToParcel(dest, flags)
        }
        // message comes after the coaches, so its position depends on how many coaches were
        // written.
        dest.writeString(message)
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<CheckoutReservationLeg> =
            ParcelableTypeCreator(25) as Parcelable.Creator<CheckoutReservationLeg>
    }
}
