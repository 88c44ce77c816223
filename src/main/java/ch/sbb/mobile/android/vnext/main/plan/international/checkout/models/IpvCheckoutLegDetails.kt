/*
 * Holds one leg's title and optional subtitle lines for the checkout, built from a prebooked
 * travelers detail item and passed between Android components as a Parcelable. The parcel stores
 * the title, then the list, and the CREATOR reads them back in that same order.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookedTravelersDetailItemDto

class IpvCheckoutLegDetails(
    val title: String,
    val subtitleLines: List<String>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpvCheckoutLegDetails> = object : Parcelable.Creator<IpvCheckoutLegDetails> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutLegDetails {
                // The title must have been written non-null or the !! throws; a list written as
                // null by writeStringList comes back from createStringArrayList as null.
                return IpvCheckoutLegDetails(parcel.readString()!!, parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<IpvCheckoutLegDetails?> {
                return arrayOfNulls(size)
            }
        }

        fun fromDto(dto: InternationalPrebookedTravelersDetailItemDto): IpvCheckoutLegDetails {
            return IpvCheckoutLegDetails(dto.title, dto.subtitleLines)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeStringList(subtitleLines)
    }
}
