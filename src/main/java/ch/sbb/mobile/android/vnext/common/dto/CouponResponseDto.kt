/*
 * Holds one coupon as returned in a response and turns its validity dates into a localized
 * sentence for display. formatValidity compares the optional validFrom and validTo with today's
 * date and chooses one of three string resources, or none. The object can be passed in a Parcel:
 * writeToParcel writes its five fields in a fixed order, and CREATOR is what Android uses to
 * rebuild it.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.cyletec.DateTimeUtils
import com.cyletec.DatePattern
import com.cyletec.DtoParcelCreator
import com.squareup.moshi.JsonClass
import com.cyletec.StringResourceIds
import java.time.LocalDate

@JsonClass(generateAdapter = true)
class CouponResponseDto(
    val code: String,
    val title: String,
    val subtitle: String?,
    val validFrom: LocalDate?,
    val validTo: LocalDate?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CouponResponseDto> = DtoParcelCreator(14) as Parcelable.Creator<CouponResponseDto>
    }

    fun formatValidity(context: Context): String? {
        // LocalDate.now uses the device's default time zone, so the outcome near midnight depends
        // on that zone.
        val today = LocalDate.now()

        return when {
            // Checks run in order and the first match wins: a coupon whose validFrom is tomorrow
            // shows the "valid from" text even if validTo has already passed.
            validFrom != null && today.isBefore(validFrom) -> context.getString(
                StringResourceIds.coupon_valid_from_with_date,
                DateTimeUtils.formatDate(validFrom, DatePattern.PATTERN_DAY_MONTH_YEAR),
            )
            validTo != null && today.isAfter(validTo) -> context.getString(
                StringResourceIds.coupon_valid_until_with_date_expired,
                DateTimeUtils.formatDate(validTo, DatePattern.PATTERN_DAY_MONTH_YEAR),
            )
            // Still valid and with an end date, e.g. validTo tomorrow; with no validTo and no
            // future validFrom, the function returns null.
            validTo != null -> context.getString(
                StringResourceIds.coupon_valid_until_with_date,
                DateTimeUtils.formatDate(validTo, DatePattern.PATTERN_DAY_MONTH_YEAR),
            )
            else -> null
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeSerializable(validFrom)
        dest.writeSerializable(validTo)
    }
}
