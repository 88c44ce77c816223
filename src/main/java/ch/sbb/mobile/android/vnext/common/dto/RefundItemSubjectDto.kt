/*
 * Describes who or what a refund item is for, with an optional count, and writes itself to a
 * Parcel: the type as its enum constant name, and quantity behind an int presence flag (0 when
 * absent, otherwise 1 followed by the value).
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.SwitchingParcelCreator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundItemSubjectDto(
    val name: String,

    val type: RefundItemSubjectType,

    val quantity: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundItemSubjectDto> =
            SwitchingParcelCreator(13) as Parcelable.Creator<RefundItemSubjectDto>
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type.name)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
    }
}
