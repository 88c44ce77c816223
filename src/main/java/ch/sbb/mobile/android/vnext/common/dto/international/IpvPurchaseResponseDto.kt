package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import com.squareup.moshi.JsonClass

/**
 * Response returned by the IPV backend call.
 * @property [confirmation] The confirmation page to display to the user after (re-)purchasing the ticket.
 * @property [tickets] An up-to-date list of all tickets acquired.
 * @property [ticketGroups] A possibly updated list of ticket groups.
 * @property [outwardOrderItemIds] The up-to-date list of all open item IDs for the outward part of the journey.
 * @property [backwardOrderItemIds] The up-to-date list of all open item IDs for the backward part of the journey.
 */
@JsonClass(generateAdapter = true)
class IpvPurchaseResponseDto(
    val confirmation: IpvPurchaseConfirmationDto,
    val tickets: List<TicketDto>,
    val ticketGroups: List<TicketGroupInfoDto>,
    val outwardOrderItemIds: List<String>,
    val backwardOrderItemIds: List<String>?,
) : Parcelable {
    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents() = 0

    /**
     * The write order is the parcel format. createFromParcel reads the same fields in the same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        confirmation.writeToParcel(dest, flags)
        // Each object list is preceded by its size, so the reader knows how many elements to read
        // back.
        dest.writeInt(tickets.size)
        tickets.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(ticketGroups.size)
        ticketGroups.forEach { it.writeToParcel(dest, flags) }
        dest.writeStringList(outwardOrderItemIds)
        // A null list is written with a length of -1, and createStringArrayList reads it back as
        // null.
        dest.writeStringList(backwardOrderItemIds)
    }

    /** Parcelable creator */
    class IpvPurchaseResponseDtoCreator : Parcelable.Creator<IpvPurchaseResponseDto> {
        override fun createFromParcel(data: Parcel): IpvPurchaseResponseDto {
            val confirmation = IpvPurchaseConfirmationDto.CREATOR.createFromParcel(data)
            val ticketsSize = data.readInt()
            val tickets = ArrayList<TicketDto>(ticketsSize)
            repeat(ticketsSize) { tickets.add(TicketDto.CREATOR.createFromParcel(data)) }
            val ticketGroupsSize = data.readInt()
            val ticketGroups = ArrayList<TicketGroupInfoDto>(ticketGroupsSize)
            repeat(ticketGroupsSize) { ticketGroups.add(TicketGroupInfoDto.CREATOR.createFromParcel(data)) }
            val outwardOrderItemIds = data.createStringArrayList()
            val backwardOrderItemIds = data.createStringArrayList()
            // writeToParcel always writes the outward list non-null, so the assertion holds for
            // parcels it produced.
            return IpvPurchaseResponseDto(confirmation, tickets, ticketGroups, outwardOrderItemIds!!, backwardOrderItemIds)
        }

        override fun newArray(size: Int) = arrayOfNulls<IpvPurchaseResponseDto>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<IpvPurchaseResponseDto> = IpvPurchaseResponseDtoCreator()
    }
}
