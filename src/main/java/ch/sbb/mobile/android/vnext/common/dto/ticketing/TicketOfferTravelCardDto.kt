/*
 * Carries one travel card of a ticket offer, read from JSON through Moshi and passed between
 * Android components as a Parcelable. writeToParcel and TravelCardDtoCreator must keep the same
 * order of fields: type, class, a 0/1 flag followed by the fare network's own fields, validFrom,
 * validUntil. Changing the order on one side only makes the other side read the wrong values.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketOfferTravelCardDto(
    val travelCardType: String,
    val travelClass: String?,
    val fareNetwork: TicketOfferFareNetworkDto?,
    val validFrom: String?,
    val validUntil: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(travelCardType)
        out.writeString(travelClass)
        // The int flag tells the reader whether a fare network follows: 0 means null and nothing
        // more is written, 1 means the nested object's fields come next.
        if (fareNetwork == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            fareNetwork!!.writeToParcel(out, flags)
        }
        out.writeString(validFrom)
        out.writeString(validUntil)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOfferTravelCardDto> = TravelCardDtoCreator()
    }

    class TravelCardDtoCreator : Parcelable.Creator<TicketOfferTravelCardDto> {
        override fun createFromParcel(parcel: Parcel): TicketOfferTravelCardDto {
            // Reads in exactly the order writeToParcel wrote. travelCardType is non-null, so the
            // !! throws if the parcel holds a null string in that position.
            val dto = TicketOfferTravelCardDto(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else TicketOfferFareNetworkDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
            )
            return dto
        }

        override fun newArray(size: Int): Array<TicketOfferTravelCardDto?> {
            return arrayOfNulls(size)
        }
    }
}
