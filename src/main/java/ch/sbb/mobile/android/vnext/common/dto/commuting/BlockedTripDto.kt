/*
 * Holds a single trip hash that Moshi can read from JSON and that Android can pass in a Parcel
 * through a hand-written Parcelable implementation.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlockedTripDto(
    val hash: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hash)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockedTripDto> = object : Parcelable.Creator<BlockedTripDto> {
            // Reads the one string that writeToParcel writes; a null string makes the !! throw.
            override fun createFromParcel(source: Parcel): BlockedTripDto = BlockedTripDto(hash = source.readString()!!)

            override fun newArray(size: Int): Array<BlockedTripDto?> = arrayOfNulls(size)
        }
    }
}
