/*
 * Holds the title, the accessibility title and two lists of subtitle lines for one summary item,
 * and implements Parcelable by hand. writeToParcel writes two strings and then two string lists.
 * CREATOR reads them back in the same order, using createStringArrayList for the lists.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketSummaryItemDto(
    val title: String,
    val accessibilityTitle: String,
    val subtitleLines: List<String>,
    val validFromNowSubtitleLines: List<String>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(accessibilityTitle)
            writeStringList(subtitleLines)
            writeStringList(validFromNowSubtitleLines)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSummaryItemDto> = object : Parcelable.Creator<TicketSummaryItemDto> {
            override fun createFromParcel(parcel: Parcel): TicketSummaryItemDto =
                TicketSummaryItemDto(
                    title = parcel.readString()!!,
                    accessibilityTitle = parcel.readString()!!,
                    subtitleLines = parcel.createStringArrayList()!!,
                    validFromNowSubtitleLines = parcel.createStringArrayList()!!,
                )

            override fun newArray(size: Int): Array<TicketSummaryItemDto?> = arrayOfNulls(size)
        }
    }
}
