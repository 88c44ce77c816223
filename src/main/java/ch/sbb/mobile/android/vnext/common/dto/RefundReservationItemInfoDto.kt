/*
 * Holds one line of a refund summary: its title line, reservation count and reservation type. It
 * is readable from JSON and passed as a Parcelable, and its fields are written and read back in
 * the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class RefundReservationItemInfoDto(
    val titleLine: TicketTitleLineDto,
    val numberOfReservation: Int,
    val reservationType: ReservationType,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        titleLine.writeToParcel(dest, flags)
        dest.writeInt(numberOfReservation)
        // The enum travels as its constant name. valueOf on the reading side throws
        // IllegalArgumentException if the name matches no ReservationType constant.
        dest.writeString(reservationType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundReservationItemInfoDto> = object : Parcelable.Creator<RefundReservationItemInfoDto> {
            override fun createFromParcel(parcel: Parcel) = RefundReservationItemInfoDto(
                parcelableCreator<TicketTitleLineDto>().createFromParcel(parcel),
                parcel.readInt(),
                ReservationType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<RefundReservationItemInfoDto>(size)
        }
    }
}
