/*
 * Holds a titled range between two ZonedDateTime values with an optional icon, and makes it
 * Parcelable by hand.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.IconType
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class InfoboxRangeDto(
    val title: String,
    val icon: IconType?,
    val showFrom: ZonedDateTime,
    val showUntil: ZonedDateTime
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order and the icon flag must match createFromParcel exactly; the icon is written by
     * enum name, so renaming an IconType constant makes valueOf fail on parcels written earlier.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(icon.name)
        }
        out.writeSerializable(showFrom)
        out.writeSerializable(showUntil)
    }

    class Creator : Parcelable.Creator<InfoboxRangeDto> {
        override fun createFromParcel(parcel: Parcel): InfoboxRangeDto {
            return InfoboxRangeDto(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else IconType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime
            )
        }

        override fun newArray(size: Int): Array<InfoboxRangeDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InfoboxRangeDto> = Creator()
    }
}
