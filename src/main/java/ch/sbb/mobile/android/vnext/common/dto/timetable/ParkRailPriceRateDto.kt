/*
 * Holds a titled price rate with its list of PricingModelDto sub-rates and writes it into a
 * Parcel. The title goes first, then the list passes through ParcelLists.writeSizeAndIterate, and
 * each element it yields writes itself with the same flags. CREATOR must read back in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelLists
import com.cyletec.ParcelableTypeCreator2

@JsonClass(generateAdapter = true)
data class ParkRailPriceRateDto(
    val title: String,
    val subRates: List<PricingModelDto>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)

        ParcelLists.writeSizeAndIterate(subRates, parcel).forEach {
            (it as PricingModelDto).writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkRailPriceRateDto> =
            ParcelableTypeCreator2(4) as Parcelable.Creator<ParkRailPriceRateDto>
    }
}
