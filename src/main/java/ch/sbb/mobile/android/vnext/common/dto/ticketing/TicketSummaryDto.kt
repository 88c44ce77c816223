/*
 * Carries the ticket summary items, optional status messages and a flag for showing details, and
 * implements Parcelable by hand. writeToParcel writes the items as a counted list, the
 * statusMessages as a 0 marker for null or a header followed by items, and the flag as an int.
 * CREATOR reads back the same sequence, so the two sides must stay in step.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelListReader
import com.cyletec.ParcelLists

@JsonClass(generateAdapter = true)
data class TicketSummaryDto(
    val items: List<TicketSummaryItemDto>,
    val statusMessages: List<StatusMessageDto>?,
    val enableDetailsDisplay: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count must come first, because createFromParcel calls readInt and then reads
            // that many TicketSummaryItemDto entries.
            ParcelListReader.writeSizeAndIterate(items, parcel).forEach { item ->
                (item as Parcelable).writeToParcel(parcel, flags)
            }

            // The reader takes one int and treats 0 as null; for a list that is present, it
            // expects a non-zero value, then a count, then the items.
            if (statusMessages == null) {
                writeInt(0)
            } else {
                ParcelLists.writeHeader(parcel, 1, statusMessages).forEach { item ->
                    (item as Parcelable).writeToParcel(parcel, flags)
                }
            }
            // The flag is stored as 1 or 0, and the reading side treats only 1 as true.
            writeInt(if (enableDetailsDisplay) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSummaryDto> = object : Parcelable.Creator<TicketSummaryDto> {
            override fun createFromParcel(parcel: Parcel): TicketSummaryDto =
                TicketSummaryDto(
                    items = buildList { repeat(parcel.readInt()) { add(TicketSummaryItemDto.CREATOR.createFromParcel(parcel)) } },
                    statusMessages = if (parcel.readInt() == 0) null else buildList { repeat(parcel.readInt()) { add(StatusMessageDto.CREATOR.createFromParcel(parcel)) } },
                    enableDetailsDisplay = parcel.readInt() == 1,
                )

            override fun newArray(size: Int): Array<TicketSummaryDto?> = arrayOfNulls(size)
        }
    }
}
