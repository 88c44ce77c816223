package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelableTypeCreator

/**
 * A reserved coach: its number, the place numbers by kind (window seats, aisle seats, berths, beds,
 * bicycle places, in that order) and the text of its area. Any of them may be missing.
 */
public class CheckoutReservationCoach
public constructor(
    @JvmField
    public val coachNumber: String?,
    @JvmField
    public val coachClass: String?,
    @JvmField
    public val sector: String?,
    @JvmField
    public val deck: String?,
    @JvmField
    public val places: String?,
    @JvmField
    public val placeType: String?,
    @JvmField
    public val subAreaName: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    // Seven strings in constructor order; the creator reads them back in the same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(coachNumber)
        dest.writeString(coachClass)
        dest.writeString(sector)
        dest.writeString(deck)
        dest.writeString(places)
        dest.writeString(placeType)
        dest.writeString(subAreaName)
    }

    public companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        public val CREATOR: Parcelable.Creator<CheckoutReservationCoach> =
            ParcelableTypeCreator(23) as Parcelable.Creator<CheckoutReservationCoach>
    }
}
