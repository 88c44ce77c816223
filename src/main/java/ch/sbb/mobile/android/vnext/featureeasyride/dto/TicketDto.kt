/*
 * Carries one ticket line item that is read from JSON, where the key "amount" fills price, and is
 * passed between Android components as a Parcelable. Parcel writing and CREATOR reading go purely
 * by position, with no field names in the parcel, so the two must always change together.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketDto(
    val description: String,
    val routeInformation: String?,
    val travelClass: String?,
    val numberOfZones: String?,
    val customerSegment: String?,
    val detail: String?,
    @Json(name = "amount") val price: PriceBigDecimal,
    val currency: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract with createFromParcel: six strings, then the price parcelable,
     * then currency. Reordering or inserting a field here without the same change there shifts
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(description)
            writeString(routeInformation)
            writeString(travelClass)
            writeString(numberOfZones)
            writeString(customerSegment)
            writeString(detail)
            writeParcelable(price, flags)
            writeString(currency)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDto> = object : Parcelable.Creator<TicketDto> {
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    // Reads in exactly the write order. Description, price and currency are
                    // asserted non-null, so a parcel holding null in those slots throws a
                    // NullPointerException here.
                    TicketDto(
                        readString()!!,
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readParcelable(TicketDto::class.java.classLoader)!!,
                        readString()!!
                    )
                }

            override fun newArray(size: Int): Array<TicketDto?> = arrayOfNulls(size)
        }
    }
}
