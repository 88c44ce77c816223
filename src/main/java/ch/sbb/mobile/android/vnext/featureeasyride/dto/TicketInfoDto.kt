/*
 * Groups a list of tickets with the season tickets and the reduction name applied to them, and
 * builds a localized description from the latter two. For parcelling, each list is written as a
 * count followed by its elements, and the reduction string comes last.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.traveler.ReductionType
import ch.sbb.mobile.android.vnext.common.utils.TravelCardFormatter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketInfoDto(
    val tickets: List<TicketDto>,
    val appliedSeasonTickets: List<SeasonTicketDto>,
    val appliedReduction: String,
) : Parcelable {
    /**
     * Season tickets that map to no fare network card are dropped, and duplicates collapse in the
     * set. The reduction must match a ReductionType name exactly, including case, so a value that
     * differs only in case throws an IllegalArgumentException.
     */
    fun formatDescription(context: Context): String {
        val fareNetworkTravelCards =
            appliedSeasonTickets.mapNotNull { ticket -> ticket.toFareNetworkTravelCardModel() }.toSet()
        val reduction = ReductionType.values().firstOrNull { it.name.equals(appliedReduction, ignoreCase = false) }
            ?: throw IllegalArgumentException(
                "No match found for '$appliedReduction' in ${ReductionType::class.simpleName}, no fallback provided"
            )

        return TravelCardFormatter.formatTravelCards(context, fareNetworkTravelCards, setOf(), reduction, true)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its size and then each element inline through the element's own
     * writeToParcel. createFromParcel mirrors this by reading the count and calling the matching
     * CREATOR that many times.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tickets.size)
        tickets.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(appliedSeasonTickets.size)
        appliedSeasonTickets.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(appliedReduction)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TicketInfoDto> = object : Parcelable.Creator<TicketInfoDto> {
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    val ticketsSize = readInt()
                    val tickets = MutableList(ticketsSize) {
                        TicketDto.CREATOR.createFromParcel(parcel)
                    }
                    val appliedTicketsSize = readInt()
                    val appliedTickets = MutableList(appliedTicketsSize) {
                        SeasonTicketDto.CREATOR.createFromParcel(parcel)
                    }
                    // appliedReduction is read last, after both lists, which matches the write
                    // order.
                    TicketInfoDto(
                        tickets,
                        appliedTickets,
                        readString()!!
                    )
                }

            override fun newArray(size: Int): Array<TicketInfoDto?> = arrayOfNulls(size)
        }
    }
}
