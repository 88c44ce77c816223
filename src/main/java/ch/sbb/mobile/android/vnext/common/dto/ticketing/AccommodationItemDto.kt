/*
 * Holds a list of accommodation type entries plus a free text, and can be written to an Android
 * Parcel; the JsonClass annotation lets Moshi generate its JSON adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableTypeCreator
import com.cyletec.ParcelLists

@JsonClass(generateAdapter = true)
data class AccommodationItemDto(
    val typeInfos: List<AccommodationTypeInfoDto>,
    val textInfo: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the list size and hands back an iterator over its items.
        val iterator = ParcelLists.writeSizeAndIterate(typeInfos, parcel)
        // Entries follow the size in list order, then textInfo, so reading must take the size,
        // that many entries, and then the string.
        while (iterator.hasNext()) {
            (iterator.next() as AccommodationTypeInfoDto).writeToParcel(parcel, flags)
        }
        parcel.writeString(textInfo)
    }

    companion object {

        /**
         * JvmField makes CREATOR a plain static field, which is how Android's Parcelable machinery
         * finds it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccommodationItemDto> = ParcelableTypeCreator(3) as Parcelable.Creator<AccommodationItemDto>
    }
}
