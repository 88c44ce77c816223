/*
 * Carries a ticket representation's title, optional description and instruction, button text and
 * url; it is read from JSON and can be written into an Android Parcel.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelCreator

@JsonClass(generateAdapter = true)
data class ExternalTicketRepresentationDto(
    val title: String,
    val description: String?,
    val instruction: String?,
    val buttonText: String,
    val url: String,
) : Parcelable {
    /**
     * 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Fields are written in declaration order with writeString, which also takes the nullable
        // description and instruction; whatever reads the parcel back must use this same order.
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(instruction)
        dest.writeString(buttonText)
        dest.writeString(url)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExternalTicketRepresentationDto> = ParcelCreator(0) as Parcelable.Creator<ExternalTicketRepresentationDto>
    }
}
