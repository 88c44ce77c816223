/*
 * Carries a nullable price and a required main line across Android parcels; writeToParcel writes
 * price then mainLine, and CREATOR rebuilds the offer through the private parcel constructor.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing

import android.os.Parcel
import android.os.Parcelable

/**
 * An offer to choose, with an optional price and its main line.
 */
data class ChooseOffer(
    val price: String?,
    val mainLine: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChooseOffer> {
        override fun createFromParcel(parcel: Parcel): ChooseOffer {
            return ChooseOffer(parcel)
        }

        override fun newArray(size: Int): Array<ChooseOffer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow the write order; a null mainLine in the parcel throws at the !! assertion.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(price)
        out.writeString(mainLine)
    }

    override fun describeContents(): Int {
        return 0
    }
}
