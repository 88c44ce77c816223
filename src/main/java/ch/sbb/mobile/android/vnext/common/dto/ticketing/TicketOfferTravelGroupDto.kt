/*
 * Groups a ticket offer's travelers with counts of dogs and bikes; Moshi maps it to JSON through
 * its matching adapter, and Android moves it through a Parcel.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.DtoParcelCreator
import com.cyletec.ParcelLists

@JsonClass(generateAdapter = true)
data class TicketOfferTravelGroupDto(
    val numberOfDogs: Int,
    val numberOfBikes: Int,
    val travelers: List<TicketOfferTravelerDto>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: no travelers (empty list hash 1), 1 dog and 2 bikes give (1*31+1)*31+2 = 994.
     */
    override fun hashCode(): Int {
        var result = travelers.hashCode()
        result = result * 31 + numberOfDogs.hashCode()
        return result * 31 + numberOfBikes.hashCode()
    }

    override fun toString(): String {
        return "TicketOfferTravelGroupDto(travelers=$travelers, numberOfDogs=$numberOfDogs, numberOfBikes=$numberOfBikes)"
    }

    /**
     * Travelers go first, each writing itself into the same parcel, then dogs and bikes; the
     * reading side must follow this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val it = ParcelLists.writeSizeAndIterate(travelers, dest)
        while (it.hasNext()) {
            (it.next() as TicketOfferTravelerDto).writeToParcel(dest, flags)
        }
        dest.writeInt(numberOfDogs)
        dest.writeInt(numberOfBikes)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOfferTravelGroupDto> = DtoParcelCreator(21) as Parcelable.Creator<TicketOfferTravelGroupDto>
    }

}
