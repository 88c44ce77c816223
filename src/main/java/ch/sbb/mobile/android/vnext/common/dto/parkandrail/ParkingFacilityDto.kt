/*
 * Carries a parking facility's booking limits, price segments, start-date limit and status
 * messages, which the generated JSON adapter reads and which pass between Android components as a
 * Parcelable. writeToParcel flattens the fields in declaration order, with the date written as a
 * Serializable and the required start-date message written with no presence flag. A Parcel carries
 * no field names, so whatever CREATOR yields must read the values back in exactly this order.
 */
package ch.sbb.mobile.android.vnext.common.dto.parkandrail

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableTypeCreator2
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class ParkingFacilityDto(
    val parkingFacilityId: String,
    val minimumDuration: String,
    val maximumDuration: String,
    val currency: String,
    val maximumDayPrice: Int,
    val selectableIncrement: String,
    val viableIncrement: String,
    val priceSegments: List<ParkingFacilityPriceSegmentDto>,
    val maximumStartDate: LocalDate,
    val poiId: String?,
    val maximumStartDateStatusMessage: StatusMessageDto,
    val minimumDurationStatusMessage: StatusMessageDto?,
    val fixedDurationStatusMessage: StatusMessageDto?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parkingFacilityId)
        parcel.writeString(minimumDuration)
        parcel.writeString(maximumDuration)
        parcel.writeString(currency)
        parcel.writeInt(maximumDayPrice)
        parcel.writeString(selectableIncrement)
        parcel.writeString(viableIncrement)
        // list size followed by each segment
        parcel.writeInt(priceSegments.size)
        for (segment in priceSegments) {
            segment.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(maximumStartDate)
        parcel.writeString(poiId)
        maximumStartDateStatusMessage.writeToParcel(parcel, flags)
        // optional messages are prefixed with a presence flag
        if (minimumDurationStatusMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            minimumDurationStatusMessage.writeToParcel(parcel, flags)
        }
        if (fixedDurationStatusMessage == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        fixedDurationStatusMessage.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParkingFacilityDto> = ParcelableTypeCreator2(6) as Parcelable.Creator<ParkingFacilityDto>
    }
}
