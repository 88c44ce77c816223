/*
 * A title and subtitle pair for a confirmation, read from JSON and passed through a Parcel by hand
 * as two strings.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IpvConfirmationSummaryDto(
    val title: String,
    val subtitle: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    class ParcelCreator : Parcelable.Creator<IpvConfirmationSummaryDto> {
        /**
         * Reads the strings in the order writeToParcel wrote them, so swapping either side would
         * swap title and subtitle.
         */
        override fun createFromParcel(parcel: Parcel) =
            IpvConfirmationSummaryDto(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<IpvConfirmationSummaryDto>(size)
    }

    /**
     * Exposed as a static field because Android finds the creator by this name.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpvConfirmationSummaryDto> = ParcelCreator()
    }
}
