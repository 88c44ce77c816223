/*
 * A JSON-readable ticket representation holding QR code content and an HTML description, made
 * Parcelable by hand.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegacyNativeTicketRepresentationDto(val qrCodeContent: String, val descriptionHtml: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the order createFromParcel reads them; changing one without the other
     * mixes them up.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(qrCodeContent)
        out.writeString(descriptionHtml)
    }

    class ParcelCreator : Parcelable.Creator<LegacyNativeTicketRepresentationDto> {
        override fun newArray(size: Int): Array<LegacyNativeTicketRepresentationDto?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): LegacyNativeTicketRepresentationDto {
            // A null string read from the parcel throws here.
            return LegacyNativeTicketRepresentationDto(parcel.readString()!!, parcel.readString()!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyNativeTicketRepresentationDto> = ParcelCreator()
    }
}
