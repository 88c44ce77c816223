/*
 * Data class that Moshi reads from JSON and that Android components pass around as a Parcelable.
 * writeToParcel and RouteDtoCreator form a pair whose field order must match exactly.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouteDto(
    val earliest: String,
    val latest: String,
    val blockedTrips: List<BlockedTripDto> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(earliest)
            writeString(latest)
            // Count first, then each trip in order
            writeInt(blockedTrips.size)
            for (blockedTrip in blockedTrips) {
                blockedTrip.writeToParcel(this, flags)
            }
        }
    }

    class RouteDtoCreator : Parcelable.Creator<RouteDto> {
        override fun createFromParcel(source: Parcel): RouteDto {
            // Reads in the order writeToParcel wrote: two strings, the trip count, then that many
            // trips; !! fails if a string slot held null.
            val earliest = source.readString()!!
            val latest = source.readString()!!
            val size = source.readInt()
            val blockedTrips = ArrayList<BlockedTripDto>(size)
            for (i in 0 until size) {
                blockedTrips.add(BlockedTripDto.CREATOR.createFromParcel(source))
            }
            return RouteDto(earliest, latest, blockedTrips)
        }

        override fun newArray(size: Int): Array<RouteDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RouteDto> = RouteDtoCreator()
    }
}
