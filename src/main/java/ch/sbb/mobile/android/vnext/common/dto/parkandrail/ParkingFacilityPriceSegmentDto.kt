/*
 * Holds one price step of a facility, a price that applies from startingFrom, as both a JSON type
 * and a Parcelable. writeToParcel writes startingFrom first and then the price's value string, so
 * any reader must take them in that order. equals stays the data class version over both
 * properties, which matches the custom hashCode.
 */
package ch.sbb.mobile.android.vnext.common.dto.parkandrail

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableTypeCreator2

@JsonClass(generateAdapter = true)
data class ParkingFacilityPriceSegmentDto(
    val price: PriceBigDecimal,
    val startingFrom: String
) : Parcelable {

    override fun describeContents(): Int = 0

    // startingFrom comes first in hash and text form
    override fun hashCode(): Int = startingFrom.hashCode() * 31 + price.hashCode()

    override fun toString(): String =
        "ParkingFacilityPriceSegmentDto(startingFrom=" + startingFrom + ", price=" + price + ")"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startingFrom)
        parcel.writeString(price.value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParkingFacilityPriceSegmentDto> = ParcelableTypeCreator2(7) as Parcelable.Creator<ParkingFacilityPriceSegmentDto>
    }
}
