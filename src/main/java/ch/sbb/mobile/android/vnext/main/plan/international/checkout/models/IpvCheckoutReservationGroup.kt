/*
 * Groups the reservations shown at checkout into an outward list and an optional return list, with
 * a section label and an optional generic seat-requirements message taken from the DTO's
 * notification. fromDto maps the first group detail to outward and the second to return, and
 * isSeatRequirementNotMet decides whether the generic message applies. Parcel writing and reading
 * follow the same order, with an int flag before the optional return list.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookedReservationGroupDto
import extensions.isNotNullOrEmpty

class IpvCheckoutReservationGroup(
    val yourReservationsLabel: String,
    val seatRequirementsNotMetLabelGeneric: String?,
    val outwardReservations: IpvCheckoutReservationList,
    val returnReservations: IpvCheckoutReservationList?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpvCheckoutReservationGroup> = object : Parcelable.Creator<IpvCheckoutReservationGroup> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutReservationGroup {
                return IpvCheckoutReservationGroup(
                    parcel.readString()!!,
                    parcel.readString(),
                    IpvCheckoutReservationList.CREATOR.createFromParcel(parcel),
                    when (parcel.readInt() != 0) {
                        true -> IpvCheckoutReservationList.CREATOR.createFromParcel(parcel)
                        false -> null
                    }
                )
            }

            override fun newArray(size: Int): Array<IpvCheckoutReservationGroup?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * groupDetails must be non-empty, since index 0 throws otherwise; entries after the second
         * are ignored.
         */
        fun fromDto(reservationGroup: InternationalPrebookedReservationGroupDto): IpvCheckoutReservationGroup {
            return IpvCheckoutReservationGroup(
                yourReservationsLabel = reservationGroup.title,
                seatRequirementsNotMetLabelGeneric = reservationGroup.notification?.message,
                outwardReservations = IpvCheckoutReservationList.fromGroupDetailDto(reservationGroup.groupDetails[0]),
                returnReservations = reservationGroup.groupDetails.getOrNull(1)?.let { IpvCheckoutReservationList.fromGroupDetailDto(it) }
            )
        }
    }

    /**
     * True only when the generic message is neither null nor empty and
     * allLegsLackSeatRequirementsLabel holds for the outward list and for the return list if
     * present; a missing return list counts as true. Example: with the message set, outward true
     * and return null, the result is true; if the return list reports false, the result is false.
     */
    fun isSeatRequirementNotMet() : Boolean {
        // Dont show generic info if there is individual info (outwards || return)
        return seatRequirementsNotMetLabelGeneric.isNotNullOrEmpty() && outwardReservations.allLegsLackSeatRequirementsLabel() && (returnReservations?.allLegsLackSeatRequirementsLabel() ?: true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(yourReservationsLabel)
        dest.writeString(seatRequirementsNotMetLabelGeneric)
        outwardReservations.writeToParcel(dest, flags)
        if (returnReservations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            returnReservations.writeToParcel(dest, flags)
        }
    }
}
