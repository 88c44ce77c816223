package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableTypeCreator2

/**
 * Represents a pricing model.
 * @param description Description of the pricing model.
 * @param currency Optional currency.
 * @param price Optional price.
 */

@JsonClass(
    generateAdapter = true,
)
data class PricingModelDto(
    val description: String,
    val currency: String?,
    val price: String?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Parcelable requires the CREATOR to read description, currency and price back in exactly this
     * order. Changing only one side scrambles the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(currency)
        dest.writeString(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingModelDto> = ParcelableTypeCreator2(25) as Parcelable.Creator<PricingModelDto>
    }
}
