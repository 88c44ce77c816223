/*
 * Identifies one grouped segment by id, records whether all of its legs must be selected together,
 * carries its price, and is written inline by ReservationGroup.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel

import com.cyletec.SwitchingParcelCreator

data class ReservationGroupGroupedSegment(
    val id: String,
    val allLegsSelectionMandatory: Boolean,
    val price: PriceModel
) :
    Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReservationGroupGroupedSegment> = SwitchingParcelCreator(18) as Parcelable.Creator<ReservationGroupGroupedSegment>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        // The flag is written as 1 or 0 and is followed by the price as a nested parcelable, which
        // is the order a reader must follow.
        dest.writeInt(if (allLegsSelectionMandatory) 1 else 0)

        dest.writeParcelable(price, flags)
    }
}
