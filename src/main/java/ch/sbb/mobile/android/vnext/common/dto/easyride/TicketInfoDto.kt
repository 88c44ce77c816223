/*
 * Holds the tickets, applied season tickets and applied reduction of one result. It writes them
 * into a Parcel in a fixed order, and the shared DtoParcelCreator rebuilds them.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType

import com.squareup.moshi.JsonClass
import com.cyletec.DtoParcelCreator
import com.cyletec.ParcelLists

/**
 * @param tickets List of [TicketDto]
 * @param appliedSeasonTickets List of [SeasonTicketDto]
 * @param appliedReduction [TravelCardType]
 */
@JsonClass(generateAdapter = true)
data class TicketInfoDto(
    val tickets: List<TicketDto>,
    val appliedSeasonTickets: List<SeasonTicketDto>,
    val appliedReduction: TravelCardType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The order is tickets, season tickets, then reduction. Whatever reads the parcel must
        // consume the fields in exactly this order.
        ParcelLists.writeSizeAndIterate(tickets, dest).forEach { (it as TicketDto).writeToParcel(dest, flags) }
        ParcelLists.writeSizeAndIterate(appliedSeasonTickets, dest).forEach { (it as SeasonTicketDto).writeToParcel(dest, flags) }
        // Only the name string of the reduction is written, so reading it back depends on mapping
        // that exact name to a TravelCardType.
        dest.writeString(appliedReduction.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketInfoDto> = DtoParcelCreator(16) as Parcelable.Creator<TicketInfoDto>
    }
}
