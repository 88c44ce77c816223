/*
 * Groups the optional lists of area and seat preferences for an accommodation and flattens them
 * into a Parcel by hand. Each list is written as a presence marker, then a size, then its elements
 * through their own writeToParcel. createFromParcel reads the same sequence back and rebuilds each
 * element through the element class's CREATOR. Both methods and the element classes' own layouts
 * must therefore match exactly.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class InternationalTicketAccommodationPreferencesDto(
    val areaPreferences: List<InternationalTicketAccommodationAreaPreferenceDto>?,
    val seatPreferences: List<InternationalTicketAccommodationSeatPreferenceDto>?
) : Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (areaPreferences == null) {
            out.writeInt(0)
        } else {
            // Layout example: two area preferences and no seat preferences produce the ints 1 and
            // 2, then two title/name string pairs, then the int 0.
            out.writeInt(1)
            out.writeInt(areaPreferences.size)
            for (areaPreferenceDto in areaPreferences) {
                areaPreferenceDto.writeToParcel(out, flags)
            }
        }

        if (seatPreferences == null) {
            out.writeInt(0)
        } else {
            // An empty list writes 1 then 0 and reads back as an empty list, so empty and null
            // stay distinct after the round trip.
            out.writeInt(1)
            out.writeInt(seatPreferences.size)
            for (seatPreferenceDto in seatPreferences) {
                seatPreferenceDto.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InternationalTicketAccommodationPreferencesDto> =
            PreferencesDtoParcelCreator()
    }

    class PreferencesDtoParcelCreator : Parcelable.Creator<InternationalTicketAccommodationPreferencesDto> {

        override fun createFromParcel(source: Parcel): InternationalTicketAccommodationPreferencesDto {
            val areaPrefs = source.readInt()
            val areaPrefsArray =
                if (areaPrefs == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val tempArrayList =
                        ArrayList<InternationalTicketAccommodationAreaPreferenceDto>(size)
                    repeat(size) {
                        tempArrayList.add(
                            InternationalTicketAccommodationAreaPreferenceDto.CREATOR.createFromParcel(
                                source
                            )
                        )
                    }
                    tempArrayList
                }
            val seatPrefs = source.readInt()
            val seatPrefArray =
                if (seatPrefs == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val tempArrayList =
                        ArrayList<InternationalTicketAccommodationSeatPreferenceDto>(size)
                    repeat(size) {
                        tempArrayList.add(
                            InternationalTicketAccommodationSeatPreferenceDto.CREATOR.createFromParcel(
                                source
                            )
                        )
                    }
                    tempArrayList
                }
            return InternationalTicketAccommodationPreferencesDto(
                areaPreferences = areaPrefsArray,
                seatPreferences = seatPrefArray
            )
        }

        override fun newArray(size: Int) =
            arrayOfNulls<InternationalTicketAccommodationPreferencesDto>(size)
    }
}
