/*
 * Holds the "your tickets" section of checkout: a heading label and one details entry per
 * traveler. fromGroupDto takes the DTO title as the label and maps each travelersDetails entry
 * through IpvCheckoutTravelerDetails.fromTravelersDetailsDto. Writing and reading share the order
 * label, traveler count, then each traveler's record.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookedTicketDetailsGroupDto

class IpvCheckoutTicketGroup(
    val yourTicketsLabel: String,
    val travelerDetails: List<IpvCheckoutTravelerDetails>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(yourTicketsLabel)
        // For three travelers this writes the label, then 3, then three traveler records one after
        // another.
        dest.writeInt(travelerDetails.size)

        travelerDetails.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IpvCheckoutTicketGroup> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutTicketGroup {
                // The label is a non-null String in the constructor, so the value written for it
                // is never null.
                val yourTicketsLabel = parcel.readString()!!
                val numTravelerDetails = parcel.readInt()
                // The count sizes the list up front; a count of zero gives an empty list and no
                // traveler records are read.
                val travelerDetails = ArrayList<IpvCheckoutTravelerDetails>(numTravelerDetails)

                repeat(numTravelerDetails) {
                    travelerDetails.add(IpvCheckoutTravelerDetails.CREATOR.createFromParcel(parcel))
                }

                return IpvCheckoutTicketGroup(
                    yourTicketsLabel = yourTicketsLabel,
                    travelerDetails = travelerDetails
                )
            }
            override fun newArray(size: Int): Array<IpvCheckoutTicketGroup?> {
                return arrayOfNulls(size)
            }
        }

        fun fromGroupDto(dto: InternationalPrebookedTicketDetailsGroupDto): IpvCheckoutTicketGroup {
            return IpvCheckoutTicketGroup(
                yourTicketsLabel = dto.title,
                travelerDetails = dto.travelersDetails.map {
                    IpvCheckoutTravelerDetails.fromTravelersDetailsDto(it)
                }
            )
        }
    }

}
