/*
 * Holds the tickets and ticket groups of a confirmation and passes them between Android components
 * as a Parcelable. Both lists are written as a size followed by each element, and createFromParcel
 * must read them back in that same order, tickets first.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto

/**
 * This is a plain class, not a data class, so equality is by reference. tickets defaults to an
 * empty list when a constructor call omits it.
 */
@JsonClass(generateAdapter = true)
class TicketConfirmationDto(
    val tickets: List<TicketDto> = emptyList(),
    val ticketGroups: List<TicketGroupInfoDto>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tickets.size)
        tickets.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(ticketGroups.size)
        ticketGroups.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketConfirmationDto> = object : Parcelable.Creator<TicketConfirmationDto> {
            override fun createFromParcel(parcel: Parcel) = TicketConfirmationDto(
                List(parcel.readInt()) {
                    TicketDto.CREATOR.createFromParcel(parcel)
                },
                List(parcel.readInt()) {
                    TicketGroupInfoDto.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<TicketConfirmationDto>(size)
        }
    }
}
