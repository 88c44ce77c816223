/*
 * Holds one accommodation offer for an international ticket: the route endpoints, the trip type,
 * and an optional subtitle, preferences, price and purchase token. It is passed between components
 * through a Parcel. The writer and the creator must stay in step field by field, because Parcel
 * values are read back purely by position.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonClass
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType as TripType

@JsonClass(generateAdapter = true)
data class InternationalTicketAccommodationDto(
    val id: String,
    val departure: String,
    val arrival: String,
    val tripType: TripType,
    val subtitleLine: String?,
    val preferences: InternationalTicketAccommodationPreferencesDto?,
    val price: PriceDto?,
    val purchaseToken: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(departure)
        out.writeString(arrival)
        out.writeString(tripType.name)
        out.writeString(subtitleLine)
        // The nested preferences are written inline behind an int marker, 0 for null and 1 for
        // present, and createFromParcel checks that marker before calling the nested creator.
        if (preferences == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            preferences.writeToParcel(out, flags)
        }
        out.writeParcelable(price, flags)
        out.writeString(purchaseToken)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InternationalTicketAccommodationDto> =
            InternationalTicketAccommodationDtoParcelCreator()
    }

    class InternationalTicketAccommodationDtoParcelCreator :
        Parcelable.Creator<InternationalTicketAccommodationDto> {

        override fun createFromParcel(source: Parcel) = InternationalTicketAccommodationDto(
            id = source.readString()!!,
            departure = source.readString()!!,
            arrival = source.readString()!!,
            tripType = TripType.valueOf(source.readString()!!),
            subtitleLine = source.readString(),
            preferences = source.readInt().let { pref ->
                if (pref == 0) {
                    null
                } else {
                    InternationalTicketAccommodationPreferencesDto.CREATOR.createFromParcel(source)
                }
            },
            price = source.readParcelable<PriceDto>(InternationalTicketAccommodationDto::class.java.classLoader),
            purchaseToken = source.readString()
        )

        override fun newArray(size: Int) =
            arrayOfNulls<InternationalTicketAccommodationDto>(size)
    }
}
