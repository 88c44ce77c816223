/*
 * Holds a partial refund's subtitle and amount. A generated Moshi adapter parses it, and it is
 * parceled with its CREATOR supplied by PartialRefundInfoDtoCreator.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonClass
import com.cyletec.PartialRefundInfoDtoCreator

@JsonClass(generateAdapter = true)
data class PartialRefundInfoDto(val subtitle: String, val refundAmount: PriceDto.PriceAmountDto) : Parcelable {
    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<PartialRefundInfoDto> = PartialRefundInfoDtoCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The amount writes itself right after the subtitle string with no presence marker, because
     * refundAmount is non-null, and the creator must read the fields in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subtitle)
        refundAmount.writeToParcel(dest, flags)
    }
}
