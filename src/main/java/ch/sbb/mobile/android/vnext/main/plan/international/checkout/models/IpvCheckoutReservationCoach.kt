/*
 * Summarises one reserved coach for checkout: the coach number, optional window, aisle and bicycle
 * seat texts, and an area. fromDto picks each value out of the accommodation item's icon list by
 * icon type. The parcel stores the five strings in declaration order.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto
import ch.sbb.mobile.android.vnext.common.model.AccommodationIconType

class IpvCheckoutReservationCoach(
    val coachNumber: String,
    val windowSeatNumbers: String?,
    val aisleSeatNumbers: String?,
    val bicycleSeatNumbers: String?,
    val area: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpvCheckoutReservationCoach> = object : Parcelable.Creator<IpvCheckoutReservationCoach> {
            override fun createFromParcel(parcel: Parcel): IpvCheckoutReservationCoach {
                return IpvCheckoutReservationCoach(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<IpvCheckoutReservationCoach?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each field takes the text of the first icon with the matching type, or null when none
         * matches; only coachNumber falls back to an empty string. Aisle seats come from the SEAT
         * type. For example, icons COACH "12" and SEAT "45" give coachNumber "12",
         * aisleSeatNumbers "45", and null window and bicycle values.
         */
        fun fromDto(data: AccommodationItemDto) : IpvCheckoutReservationCoach {
            return IpvCheckoutReservationCoach(
                coachNumber = data.icons.find { it.icon == AccommodationIconType.COACH }?.text ?: "",
                windowSeatNumbers = data.icons.find { it.icon == AccommodationIconType.WINDOW_SEAT }?.text,
                aisleSeatNumbers = data.icons.find { it.icon == AccommodationIconType.SEAT }?.text,
                bicycleSeatNumbers = data.icons.find { it.icon == AccommodationIconType.BIKE }?.text,
                area = data.area
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(coachNumber)
        dest.writeString(windowSeatNumbers)
        dest.writeString(aisleSeatNumbers)
        dest.writeString(bicycleSeatNumbers)
        dest.writeString(area)
    }

}
