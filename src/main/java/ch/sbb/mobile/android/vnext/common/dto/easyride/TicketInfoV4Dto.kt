package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.cyletec.es8
import com.cyletec.pk1

@JsonClass(generateAdapter = true)
data class TicketInfoV4Dto(
    val tickets: List<TicketDto>,
    val existingTickets: List<ExistingTicketDto>,
    val existingSeasonTickets: List<ExistingTicketDto>,
) : Parcelable {
    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // CREATOR must read the three lists in this same order, because the Parcel holds no names
        // to tell existingTickets from existingSeasonTickets.
        pk1.s(tickets, dest).forEach { (it as TicketDto).writeToParcel(dest, flags) }
        pk1.s(existingTickets, dest).forEach { (it as ExistingTicketDto).writeToParcel(dest, flags) }
        pk1.s(existingSeasonTickets, dest).forEach { (it as ExistingTicketDto).writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketInfoV4Dto> = es8(17) as Parcelable.Creator<TicketInfoV4Dto>
    }
}
