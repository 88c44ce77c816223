/*
 * Describes one reservation choice for a leg as a Parcelable: whether it is selected, its purchase
 * token, and its seat and area preferences. The boolean is written as an int and both enums are
 * written by name. createFromParcel rebuilds the fields in the same order.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.AreaPreferenceType
import ch.sbb.mobile.android.vnext.common.model.SeatPreferenceType

data class IpvReservationData(
        val legId: String,
        val selected: Boolean,
        val purchaseToken: String,
        val seatType: SeatPreferenceType,
        val areaType: AreaPreferenceType
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(legId)
        // The boolean is stored as 1 or 0, and the read side treats any non-zero value as true.
        dest.writeInt(if(selected) 1 else 0)
        dest.writeString(purchaseToken)
        // Enums travel by constant name, so reading needs a constant with exactly that name, or
        // valueOf throws IllegalArgumentException.
        dest.writeString(seatType.name)
        dest.writeString(areaType.name)
    }

    companion object CREATOR : Parcelable.Creator<IpvReservationData> {
        /**
         * The constructor arguments are evaluated left to right, which keeps the reads aligned
         * with the write order above.
         */
        override fun createFromParcel(parcel: Parcel) = IpvReservationData(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                SeatPreferenceType.valueOf(parcel.readString()!!),
                AreaPreferenceType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<IpvReservationData?> = arrayOfNulls(size)
    }
}
