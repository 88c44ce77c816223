/*
 * Pairs an accommodation icon with its text. Moshi generates the JSON handling, while the Parcel
 * support is written by hand. writeToParcel stores the icon's enum name and then the text, and
 * Creator reads both strings back in that same order, so the two sides must change together.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon as AccommodationIconType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AccommodationIconInfoDto(val icon: AccommodationIconType, val text: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccommodationIconInfoDto> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon.name)
        dest.writeString(text)
    }

    class Creator : Parcelable.Creator<AccommodationIconInfoDto> {
        override fun createFromParcel(parcel: Parcel): AccommodationIconInfoDto {
            // valueOf throws if the stored name matches no constant of the icon enum.
            return AccommodationIconInfoDto(AccommodationIconType.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AccommodationIconInfoDto?> {
            return arrayOfNulls(size)
        }

    }
}
