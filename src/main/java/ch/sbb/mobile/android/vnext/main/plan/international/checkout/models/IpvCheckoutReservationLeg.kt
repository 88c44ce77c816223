/*
 * Holds one reservation leg for the checkout screen (a title, its coaches and an optional
 * seat-requirement notice) and carries it through Android Parcels. fromPrebookedItemDto builds it
 * from the prebooked item DTO, mapping each accommodation to a coach. writeToParcel and CREATOR
 * must keep the same field order: title, coach count, each coach inline, then the notice.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.IpvPrebookedReservationItemDto

class IpvCheckoutReservationLeg(
    val legTitle: String,
    val coaches: List<IpvCheckoutReservationCoach>,
    val seatRequirementsNotMetLabelSpecific: String?
) : Parcelable {

    /**
     * True when the notice is null or empty, so callers can treat both cases alike;
     * IpvCheckoutReservationList.allLegsLackSeatRequirementsLabel is built on it.
     */
    val isSeatRequirementsNotMetLabelEmpty: Boolean
        get() = seatRequirementsNotMetLabelSpecific.isNullOrEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(legTitle)
        // Coaches are written inline with no end marker, so this count is the only way
        // createFromParcel knows how many coach records to read.
        dest.writeInt(coaches.size)

        coaches.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeString(seatRequirementsNotMetLabelSpecific)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IpvCheckoutReservationLeg> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutReservationLeg {
                // legTitle is a non-null String in the constructor, so the value written for it is
                // never null.
                val legTitle = parcel.readString()!!

                val numCoaches = parcel.readInt()
                val coaches = ArrayList<IpvCheckoutReservationCoach>(numCoaches)

                repeat(numCoaches) {
                    coaches.add(IpvCheckoutReservationCoach.CREATOR.createFromParcel(parcel))
                }

                val seatRequirementsNotMetLabel = parcel.readString()

                return IpvCheckoutReservationLeg(
                    legTitle = legTitle,
                    coaches = coaches,
                    seatRequirementsNotMetLabelSpecific = seatRequirementsNotMetLabel
                )
            }
            override fun newArray(size: Int): Array<IpvCheckoutReservationLeg?> {
                return arrayOfNulls(size)
            }
        }

        fun fromPrebookedItemDto(data: IpvPrebookedReservationItemDto): IpvCheckoutReservationLeg {
            val legTitle = data.titleLine.toString()
            val coaches = data.accommodations.map {
                IpvCheckoutReservationCoach.fromAccommodationItemDto(it)
            }

            // A missing notification leaves the label null, which
            // isSeatRequirementsNotMetLabelEmpty reports as empty.
            val seatRequirementsNotMetLabel = data.notification?.text

            return IpvCheckoutReservationLeg(
                legTitle = legTitle,
                coaches = coaches,
                seatRequirementsNotMetLabelSpecific = seatRequirementsNotMetLabel
            )
        }
    }
}
