/*
 * Holds one label and value pair from a ticket's detail list. Moshi gets a generated JSON adapter
 * for it, and writeToParcel writes label then value, the order in which the creator has to read
 * them back.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableCreator

@JsonClass(generateAdapter = true)
data class NativeTicketRepresentationDetailItemDto(
    val label: String,
    val value: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeTicketRepresentationDetailItemDto> =
            ParcelableCreator(14) as Parcelable.Creator<NativeTicketRepresentationDetailItemDto>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }
}
