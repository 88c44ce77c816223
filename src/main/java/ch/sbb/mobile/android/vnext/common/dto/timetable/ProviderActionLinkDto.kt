/*
 * Holds a required title and url pair, mapped by a Moshi-generated adapter. writeToParcel writes
 * title and then url, and the CREATOR that Android uses to rebuild instances comes from
 * ParcelableTypeCreator2.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableTypeCreator2

@JsonClass(
    generateAdapter = true,
)
data class ProviderActionLinkDto(
    val title: String,
    val url: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderActionLinkDto> = ParcelableTypeCreator2(27) as Parcelable.Creator<ProviderActionLinkDto>
    }
}
