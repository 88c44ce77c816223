/*
 * Holds the text lines shown for a ticket, which are read from JSON and passed between Android
 * components as a Parcelable. The title shown is the first one available from three sources.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.DtoParcelCreator
import com.cyletec.StringHelpers
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketDisplayInfoDto(
    val titleLine: TicketTitleLineDto? = null,
    val ticketTypeLine: String,
    val additionalInfoLine: String? = null,
    val alternativeTitleLine: String? = null,
    val connectionBound: Boolean? = null
) : Parcelable {
    /**
     * Recomputed on each access. It uses titleLine's toString if present, else
     * alternativeTitleLine, else ticketTypeLine passed through StringHelpers.replaceArrows.
     */
    val displayTitle: String
        get() = titleLine?.toString() ?: alternativeTitleLine ?: StringHelpers.replaceArrows(ticketTypeLine)

    fun getTitleText(): String = displayTitle

    companion object {
        @JvmField
        val CREATOR = DtoParcelCreator(12) as Parcelable.Creator<TicketDisplayInfoDto>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any reader of this parcel has to read the values in exactly this order: flag and titleLine,
     * three strings, then flag and connectionBound.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (titleLine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titleLine.writeToParcel(parcel, flags)
        }
        parcel.writeString(ticketTypeLine)
        parcel.writeString(additionalInfoLine)
        parcel.writeString(alternativeTitleLine)
        // connectionBound false writes 1 then 0, true writes 1 then 1, and null writes only 0, so
        // a reader must check the flag before reading the value.
        if (connectionBound == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (connectionBound) 1 else 0)
    }
}
