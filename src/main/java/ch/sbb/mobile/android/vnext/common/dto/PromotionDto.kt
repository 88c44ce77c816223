/*
 * Holds a promotion's price, discount, reduced price, notification text and code, and can be read
 * from JSON or passed between Android components as a Parcelable. writeToParcel and the creator
 * must handle the five fields in the same order: first the three BigDecimal values as
 * serializables, then the two strings.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PromotionDto(
    val price: BigDecimal?,
    val discount: BigDecimal?,
    val reducedPrice: BigDecimal?,
    val notification: String?,
    val code: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract with createFromParcel, so reordering either side would
     * put values into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(price)
        out.writeSerializable(discount)
        out.writeSerializable(reducedPrice)
        out.writeString(notification)
        out.writeString(code)
    }

    class PromotionDtoCreator : Parcelable.Creator<PromotionDto> {
        override fun createFromParcel(parcel: Parcel): PromotionDto {
            return PromotionDto(
                price = parcel.readSerializable() as BigDecimal?,
                discount = parcel.readSerializable() as BigDecimal?,
                reducedPrice = parcel.readSerializable() as BigDecimal?,
                notification = parcel.readString(),
                code = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromotionDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionDto> = PromotionDtoCreator()
    }
}
