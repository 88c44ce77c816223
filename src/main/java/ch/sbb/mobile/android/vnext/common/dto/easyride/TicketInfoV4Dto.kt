/*
 * Holds the tickets to offer together with existing tickets and existing season tickets. It writes
 * the three lists into a Parcel in a fixed order, and a shared DtoParcelCreator reads them back.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.cyletec.DtoParcelCreator
import com.cyletec.ParcelLists

@JsonClass(generateAdapter = true)
data class TicketInfoV4Dto(
    val tickets: List<TicketDto>,
    val existingTickets: List<ExistingTicketDto>,
    val existingSeasonTickets: List<ExistingTicketDto>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Both existing lists share the ExistingTicketDto type, so only their position in the
        // parcel tells them apart. Swapping these two lines would swap the lists on the reading
        // side.
        ParcelLists.writeSizeAndIterate(tickets, dest).forEach { (it as TicketDto).writeToParcel(dest, flags) }
        ParcelLists.writeSizeAndIterate(existingTickets, dest).forEach { (it as ExistingTicketDto).writeToParcel(dest, flags) }
        ParcelLists.writeSizeAndIterate(existingSeasonTickets, dest).forEach { (it as ExistingTicketDto).writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketInfoV4Dto> = DtoParcelCreator(17) as Parcelable.Creator<TicketInfoV4Dto>
    }
}
