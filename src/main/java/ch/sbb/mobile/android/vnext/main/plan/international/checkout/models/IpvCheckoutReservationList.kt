/*
 * Groups the reservation legs of one prebooked reservation group under an optional title and
 * carries them through Parcels. fromGroupDetailDto maps each reservation DTO through
 * IpvCheckoutReservationLeg.fromPrebookedItemDto. The Parcel layout is the title, the leg count,
 * then each leg's own record back to back.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookedReservationGroupDetailDto

class IpvCheckoutReservationList(
    val title: String?,
    val reservationItems: List<IpvCheckoutReservationLeg>
) : Parcelable {

    /**
     * Also true for an empty list, because all() holds on no elements; with two legs it becomes
     * false as soon as either leg has a non-empty label.
     */
    fun allLegsLackSeatRequirementsLabel(): Boolean = reservationItems.all { it.isSeatRequirementsNotMetLabelEmpty }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(reservationItems.size)

        reservationItems.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IpvCheckoutReservationList> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutReservationList {
                val title = parcel.readString()
                // The leg CREATOR reads each leg straight from the shared parcel, so legs are
                // consumed in the order written: for two legs that is the title, 2, leg one, then
                // leg two.
                val numOffers = parcel.readInt()
                val legScheduleItems = ArrayList<IpvCheckoutReservationLeg>(numOffers)

                repeat(numOffers) {
                    legScheduleItems.add(IpvCheckoutReservationLeg.CREATOR.createFromParcel(parcel))
                }

                return IpvCheckoutReservationList(
                    title = title,
                    reservationItems = legScheduleItems
                )
            }
            override fun newArray(size: Int): Array<IpvCheckoutReservationList?> {
                return arrayOfNulls(size)
            }
        }

        fun fromGroupDetailDto(
            data: InternationalPrebookedReservationGroupDetailDto
        ): IpvCheckoutReservationList {
            return IpvCheckoutReservationList(
                title = data.title,
                reservationItems = data.reservations.map {
                    IpvCheckoutReservationLeg.fromPrebookedItemDto(it)
                }
            )
        }
    }
}
