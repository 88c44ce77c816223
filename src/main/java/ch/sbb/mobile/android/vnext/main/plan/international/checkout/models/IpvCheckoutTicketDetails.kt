/*
 * Holds the ticket details for one direction of a traveler's trip: an optional title and a list of
 * leg details. fromTicketDto maps each DTO item through IpvCheckoutLegDetails.fromDto. The Parcel
 * layout is the title, the leg count, then each leg written inline.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookedTravelerTicketDetailsDto

class IpvCheckoutTicketDetails(
    val title: String?,
    val legs: List<IpvCheckoutLegDetails>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Legs are written with their own writeToParcel rather than as Parcelables, so no class
        // name is stored and this count is the only framing the reader has.
        dest.writeInt(legs.size)

        legs.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IpvCheckoutTicketDetails> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutTicketDetails {
                val title = parcel.readString()
                val numLegs = parcel.readInt()
                val legs = ArrayList<IpvCheckoutLegDetails>(numLegs)

                repeat(numLegs) {
                    // IpvCheckoutLegDetails.CREATOR must consume exactly what its writeToParcel
                    // wrote, or every later field in the parcel shifts.
                    legs.add(IpvCheckoutLegDetails.CREATOR.createFromParcel(parcel))
                }

                return IpvCheckoutTicketDetails(
                    title = title,
                    legs = legs
                )
            }
            override fun newArray(size: Int): Array<IpvCheckoutTicketDetails?> {
                return arrayOfNulls(size)
            }
        }

        fun fromTicketDto(dto: InternationalPrebookedTravelerTicketDetailsDto): IpvCheckoutTicketDetails {
            return IpvCheckoutTicketDetails(
                title = dto.title,
                legs = dto.items.map {
                    IpvCheckoutLegDetails.fromDto(it)
                }
            )
        }
    }

}
