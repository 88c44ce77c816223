/*
 * Carries a travel card offer's type, contract state, fare network, class and four date strings;
 * Moshi handles its JSON, and it travels between Android components as a Parcelable. writeToParcel
 * writes travelCardType by enum name, then each of the three nullable objects behind an int
 * presence flag, then the four strings directly. Because Parcel data is read back in the same
 * order it was written, any change to this sequence must be matched on the reading side, which
 * goes through CREATOR.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferFareNetworkDto
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

import com.squareup.moshi.JsonClass
import com.cyletec.DtoParcelCreator

@JsonClass(generateAdapter = true)
data class TicketOfferSwissPassTravelCardDto(
    val travelCardType: SwissPassType,
    val contractState: TravelCardContractState?,
    val fareNetwork: TicketOfferFareNetworkDto?,
    val travelClass: TravelClass?,
    val validFrom: String?,
    val validTo: String?,
    val depositFrom: String?,
    val depositTo: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by constant name, so renaming an enum constant changes what is written.
        dest.writeString(travelCardType.name)
        // Nullable values are preceded by a 0/1 presence flag
        if (contractState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(contractState.name)
        }
        if (fareNetwork == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested objects write their own fields, so the bytes after the flag are set by their
            // writeToParcel.
            fareNetwork.writeToParcel(dest, flags)
        }
        if (travelClass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            travelClass.writeToParcel(dest, flags)
        }
        // Parcel.writeString accepts null, so these four strings need no presence flag.
        dest.writeString(validFrom)
        dest.writeString(validTo)
        dest.writeString(depositFrom)
        dest.writeString(depositTo)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOfferSwissPassTravelCardDto> = DtoParcelCreator(20) as Parcelable.Creator<TicketOfferSwissPassTravelCardDto>
    }
}
