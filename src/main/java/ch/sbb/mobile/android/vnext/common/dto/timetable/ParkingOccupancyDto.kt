/*
 * Holds occupancy data as a title, a list of ParkingOccupancyDataDto points and a today flag. It
 * is read from JSON through its Moshi adapter and passed between Android components as a
 * Parcelable.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableTypeCreator2
import com.cyletec.ParcelLists

@JsonClass(generateAdapter = true)
data class ParkingOccupancyDto(
    val data: List<ParkingOccupancyDataDto>,
    val title: String,
    val isToday: Boolean
) : Parcelable {

    /**
     * Writes title, then the list through ParcelLists with each item writing itself, then isToday
     * as 1 or 0. Anything that reads the parcel back must follow this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        val iterator = ParcelLists.writeSizeAndIterate(data, parcel)
        while (iterator.hasNext()) {
            (iterator.next() as ParkingOccupancyDataDto).writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isToday) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + data.hashCode()
        return result * 31 + isToday.hashCode()
    }

    override fun toString(): String =
        "ParkingOccupancyDto(title=$title, data=$data, isToday=$isToday)"

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ParkingOccupancyDto> =
            ParcelableTypeCreator2(9) as Parcelable.Creator<ParkingOccupancyDto>
    }
}
