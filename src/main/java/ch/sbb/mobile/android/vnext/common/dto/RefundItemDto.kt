/*
 * Holds one refundable item for display and passes it between Android components as a Parcelable,
 * with JSON handled by its Moshi adapter. Fields go into the parcel in declaration order, and each
 * nullable nested object is preceded by an int presence flag, 0 for null and 1 for present, so the
 * reading side must consume exactly this sequence.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.ParcelLists
import com.cyletec.SwitchingParcelCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundItemDto(
    val title: String,

    val subtitle: String?,

    val price: PriceDto?,

    val partialRefundInfo: PartialRefundInfoDto?,

    val sections: List<TicketTitleLineDto>?,

    val subject: RefundItemSubjectDto?,

    val refundHint: String?,

    val accessibility: String?
) : Parcelable {
    companion object {
        /**
         * Exposed as a static field because the Android framework looks up CREATOR by reflection
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RefundItemDto> =
            SwitchingParcelCreator(12) as Parcelable.Creator<RefundItemDto>
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(subtitle)
        // writeParcelable records the object's class itself and copes with a null price, so no
        // presence flag is written before it.
        writeParcelable(price, flags)
        if (partialRefundInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            partialRefundInfo.writeToParcel(this, flags)
        }

        if (sections == null) {
            writeInt(0)
        } else {
            // Writes the presence flag and returns an iterator over the list items
            val iterator = ParcelLists.writeHeader(parcel, 1, sections)
            while (iterator.hasNext()) {
                (iterator.next() as TicketTitleLineDto).writeToParcel(this, flags)
            }
        }

        if (subject == null) {
            writeInt(0)
        } else {
            writeInt(1)
            subject.writeToParcel(this, flags)
        }

        writeString(refundHint)
        writeString(accessibility)
    }
}
