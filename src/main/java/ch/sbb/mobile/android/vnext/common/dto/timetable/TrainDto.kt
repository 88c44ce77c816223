/*
 * Holds a direction and the ordered list of train components, converted to JSON by its Moshi
 * adapter and written to Android Parcels by writeToParcel.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.cyletec.ParcelListReader
import com.cyletec.TypedParcelCreator

@JsonClass(generateAdapter = true)
class TrainDto(
    val direction: String?,
    val trainComponents: List<TrainComponentDto>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes direction and hands the list and parcel to writeSizeAndIterate. Each component then
     * writes its own fields in list order through the returned iterator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(direction)
        val iterator = ParcelListReader.writeSizeAndIterate(trainComponents, dest)
        while (iterator.hasNext()) {
            (iterator.next() as TrainComponentDto).writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TrainDto> = TypedParcelCreator(17) as Parcelable.Creator<TrainDto>
    }
}
