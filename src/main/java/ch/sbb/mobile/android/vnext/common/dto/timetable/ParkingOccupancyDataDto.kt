/*
 * Holds a float value with its label and writes them into a Parcel as a float followed by the
 * label string; CREATOR must read them back in that same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableTypeCreator2

@JsonClass(generateAdapter = true)
data class ParkingOccupancyDataDto(
    val value: Float,
    val label: String,
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(value)
        parcel.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingOccupancyDataDto> =
            ParcelableTypeCreator2(8) as Parcelable.Creator<ParkingOccupancyDataDto>
    }
}
