/*
 * Carries a display title and an area preference between screens by writing them to a Parcel and
 * rebuilding them in the same order. Its generated Moshi adapter also reads it from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ch.sbb.mobile.android.vnext.common.model.AreaType as AreaPreference

@JsonClass(generateAdapter = true)
data class InternationalTicketAccommodationAreaPreferenceDto(
    val title: String,
    val areaPreference: AreaPreference

): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(areaPreference.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternationalTicketAccommodationAreaPreferenceDto> =
            AreaPreferenceDtoParcelCreator()
    }

    class AreaPreferenceDtoParcelCreator : Parcelable.Creator<InternationalTicketAccommodationAreaPreferenceDto>
    {
        /**
         * Reads the fields in the order writeToParcel wrote them. The enum comes back by its name,
         * so valueOf throws if the stored name matches no constant.
         */
        override fun createFromParcel(source: Parcel) = InternationalTicketAccommodationAreaPreferenceDto(
            title = source.readString()!!,
            areaPreference = AreaPreference.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<InternationalTicketAccommodationAreaPreferenceDto>(size)
    }
}
