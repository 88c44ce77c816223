/*
 * Describes one traveler in a ticket offer: an optional name and birth date, three kinds of travel
 * card list, an id and a gender. Every property has a default, so a JSON object may leave any of
 * them out. writeToParcel writes the fields in a fixed sequence that the reading side must mirror.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.TicketOfferSwissPassTravelCardDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalUserDefinedTravelCardDto
import com.squareup.moshi.JsonClass
import com.cyletec.DtoParcelCreator
import com.cyletec.ParcelLists
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TicketOfferTravelerDto(
        val firstName: String? = null,
        val lastName: String? = null,
        val dateOfBirth: LocalDate? = null,
        val travelCards: List<TicketOfferSwissPassTravelCardDto> = emptyList(),
        val userDefinedTravelCards: List<UserDefinedTravelCardDto> = emptyList(),
        val internationalTravelCards: List<InternationalUserDefinedTravelCardDto>? = null,
        val travelerId: String? = null,
        val gender: String = "MALE"
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TicketOfferTravelerDto(firstName=$firstName, lastName=$lastName, dateOfBirth=$dateOfBirth, " +
                "travelCards=$travelCards, userDefinedTravelCards=$userDefinedTravelCards, " +
                "internationalTravelCards=$internationalTravelCards, id=$travelerId, gender=$gender)"
    }

    /**
     * Null strings and a null dateOfBirth go straight to the Parcel calls; LocalDate travels as a
     * Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeSerializable(dateOfBirth)

        // Both non-null card lists go through the same helper, and each element writes itself into
        // the same parcel.
        var it = ParcelLists.writeSizeAndIterate(travelCards, dest)
        while (it.hasNext()) {
            (it.next() as TicketOfferSwissPassTravelCardDto).writeToParcel(dest, flags)
        }

        it = ParcelLists.writeSizeAndIterate(userDefinedTravelCards, dest)
        while (it.hasNext()) {
            (it.next() as UserDefinedTravelCardDto).writeToParcel(dest, flags)
        }

        // internationalTravelCards is the only nullable list: null is written as a single int 0,
        // while a list of any length goes through writeHeader with 1, so an empty list still takes
        // the writeHeader path rather than the 0 branch.
        val intTravelCards = internationalTravelCards
        if (intTravelCards == null) {
            dest.writeInt(0)
        } else {
            val itIntCards = ParcelLists.writeHeader(dest, 1, intTravelCards)
            while (itIntCards.hasNext()) {
                (itIntCards.next() as InternationalUserDefinedTravelCardDto).writeToParcel(dest, flags)
            }
        }
        dest.writeString(travelerId)
        dest.writeString(gender)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOfferTravelerDto> = DtoParcelCreator(22) as Parcelable.Creator<TicketOfferTravelerDto>
    }

}
