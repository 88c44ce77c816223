/*
 * Pairs an AccommodationIcon with a label string and can be written to an Android Parcel. The
 * JsonClass annotation lets Moshi generate its JSON adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableTypeCreator

@JsonClass(generateAdapter = true)
data class AccommodationTypeInfoDto(
    val type: AccommodationIcon,
    val label: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // type is stored as the string from its name property, so a reader must turn that string
        // back into an AccommodationIcon. Renaming a constant changes what gets written.
        parcel.writeString(type.name)
        parcel.writeString(label)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccommodationTypeInfoDto> = ParcelableTypeCreator(4) as Parcelable.Creator<AccommodationTypeInfoDto>
    }
}
