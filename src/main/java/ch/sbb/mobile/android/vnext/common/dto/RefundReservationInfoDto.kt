/*
 * Holds a reservation refund summary: its validity, title, hint, item lines, traveler and total
 * price. It is read from JSON by its Moshi adapter and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class RefundReservationInfoDto(
    val validOn: String,
    val title: String,
    val refundHint: String,
    val refundItems: List<RefundReservationItemInfoDto>,
    val traveler: String,
    val totalPrice: PriceDto.PriceAmountDto,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(validOn)
        dest.writeString(title)
        dest.writeString(refundHint)
        // The item count goes first so that List(size) in createFromParcel knows how many items to
        // read back before it reaches the traveler string.
        dest.writeInt(refundItems.size)
        refundItems.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(traveler)
        totalPrice.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundReservationInfoDto> = object : Parcelable.Creator<RefundReservationInfoDto> {
            // Reads the fields in exactly the order writeToParcel wrote them. A null string where
            // a value is expected fails at its !! with a NullPointerException.
            override fun createFromParcel(parcel: Parcel) = RefundReservationInfoDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) {
                    RefundReservationItemInfoDto.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcelableCreator<PriceDto.PriceAmountDto>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<RefundReservationInfoDto>(size)
        }
    }
}
