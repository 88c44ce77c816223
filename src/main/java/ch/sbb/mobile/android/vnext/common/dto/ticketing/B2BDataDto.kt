/*
 * Holds a role id and a contract id as strings and writes them to an Android Parcel in that order.
 * Moshi generates its JSON adapter from the annotation.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableTypeCreator

@JsonClass(generateAdapter = true)
data class B2BDataDto(
    val roleId: String,
    val contractId: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Reading must take roleId first, then contractId; swapping these lines would swap the two
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roleId)
        parcel.writeString(contractId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<B2BDataDto> = ParcelableTypeCreator(13) as Parcelable.Creator<B2BDataDto>
    }
}
