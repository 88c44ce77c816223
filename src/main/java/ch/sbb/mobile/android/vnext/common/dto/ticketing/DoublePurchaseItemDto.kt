/*
 * Carries one entry of a double-purchase list: a title, subtitle lines, a price, status messages
 * and ticket ids. A generated Moshi adapter builds it from JSON, and it is passed between Android
 * components as a Parcelable.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto

import com.cyletec.DtoParcelCreator2
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelLists

@JsonClass(generateAdapter = true)
data class DoublePurchaseItemDto(
    val title: String,

    val subtitleLines: List<String>,

    val price: PriceDto,

    val statusMessages: List<StatusMessageDto>,

    val ticketIds: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the fields in declaration order. A Parcel is read back in the order it was written,
     * so the reading side behind CREATOR must follow exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(subtitleLines)
        parcel.writeParcelable(price, flags)
        // The list goes out as a count followed by each element flattened in place, with no
        // per-element type marker, so the reader must already know each element is a
        // StatusMessageDto.
        val statusMessagesIterator = ParcelLists.writeSizeAndIterate(statusMessages, parcel)
        while (statusMessagesIterator.hasNext()) {
            (statusMessagesIterator.next() as StatusMessageDto).writeToParcel(parcel, flags)
        }
        parcel.writeStringList(ticketIds)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DoublePurchaseItemDto>
            = DtoParcelCreator2(25) as Parcelable.Creator<DoublePurchaseItemDto>
    }
}
