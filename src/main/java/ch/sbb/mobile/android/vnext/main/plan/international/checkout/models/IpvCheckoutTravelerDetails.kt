/*
 * Holds one traveler's checkout entry and serialises it into a Parcel. fromTravelersDetailsDto
 * uses index 0 of the DTO's ticketDetails as the outward trip and index 1, if present, as the
 * return. The Parcel layout is name, travel cards, outward record, then a 0/1 flag, with the
 * return record following only when the flag is 1.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookedTravelersDetailsDto

/**
 * One traveler row per traveler; each row has outward ticket details and, if present,
 * return ticket details.
 */
class IpvCheckoutTravelerDetails(
    val travelerName: String,
    val travelCards: String?,
    val outwardsDetails: IpvCheckoutTicketDetails,
    val returnDetails: IpvCheckoutTicketDetails?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(travelerName)
        dest.writeString(travelCards)

        // The outward details are always present, so no flag is written before them.
        outwardsDetails.writeToParcel(dest, flags)

        // The int flag records whether a return record follows. createFromParcel checks it before
        // reading one, so both sides must give 0 and 1 the same meaning.
        if (returnDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            returnDetails.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IpvCheckoutTravelerDetails> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutTravelerDetails {
                val travelerName = parcel.readString()!!
                val travelCards = parcel.readString()

                val outwardDetails = IpvCheckoutTicketDetails.CREATOR.createFromParcel(parcel)

                val numHasReturnDetails = parcel.readInt()
                // Any non-zero flag counts as present, though writeToParcel only writes 0 or 1.
                val returnDetails = if (numHasReturnDetails == 0) {
                    null
                } else {
                    IpvCheckoutTicketDetails.CREATOR.createFromParcel(parcel)
                }

                return IpvCheckoutTravelerDetails(
                    travelerName = travelerName,
                    travelCards = travelCards,
                    outwardsDetails = outwardDetails,
                    returnDetails = returnDetails
                )
            }
            override fun newArray(size: Int): Array<IpvCheckoutTravelerDetails?> {
                return arrayOfNulls(size)
            }
        }

        fun fromTravelersDetailsDto(dto: InternationalPrebookedTravelersDetailsDto): IpvCheckoutTravelerDetails {
            // ticketDetails must hold at least one entry, because index 0 is read directly. With
            // exactly one entry, returnDetails is null, and any entries after the second are
            // ignored.
            return IpvCheckoutTravelerDetails(
                travelerName = dto.title,
                travelCards = dto.subtitle,
                outwardsDetails = IpvCheckoutTicketDetails.fromTicketDto(dto.ticketDetails[0]),
                returnDetails = dto.ticketDetails.getOrNull(1)?.let {
                    IpvCheckoutTicketDetails.fromTicketDto(it)
                }
            )
        }
    }

}
