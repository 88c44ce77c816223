/*
 * Wraps a blocked-trip hash that can be parsed from JSON. It can also be passed between Android
 * components as a Parcelable, which writes and reads the hash as a single string.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockedTripDto(
    val hash: String,
) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes; a null string here throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockedTripDto> {
        override fun createFromParcel(parcel: Parcel): BlockedTripDto {
            return BlockedTripDto(parcel)
        }

        override fun newArray(size: Int): Array<BlockedTripDto?> {
            return arrayOfNulls(size)
        }
    }

}
