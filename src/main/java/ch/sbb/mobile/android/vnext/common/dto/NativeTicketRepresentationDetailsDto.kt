/*
 * Wraps the list of detail items shown for a ticket, with a generated Moshi adapter and a
 * Parcelable form.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableCreator
import com.cyletec.ParcelLists

@JsonClass(generateAdapter = true)
data class NativeTicketRepresentationDetailsDto(
    val additionalProperties: List<NativeTicketRepresentationDetailItemDto>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeTicketRepresentationDetailsDto> =
            ParcelableCreator(15) as Parcelable.Creator<NativeTicketRepresentationDetailsDto>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The helper takes the list and the parcel and returns an iterator; each item then appends
        // its own label and value, so the items land in list order after whatever the helper
        // writes.
        val iteratorWrite = ParcelLists.writeSizeAndIterate(additionalProperties, parcel)
        while (iteratorWrite.hasNext()) {
            val readNativeTicketRepresentationDetailItemDto =
                iteratorWrite.next() as NativeTicketRepresentationDetailItemDto
            readNativeTicketRepresentationDetailItemDto.writeToParcel(parcel, flags)
        }
    }
}
