/*
 * Describes one train component, converted to JSON by its Moshi adapter and written to Android
 * Parcels by writeToParcel, with the CREATOR field as the reading side.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.Occupancy

import com.squareup.moshi.JsonClass
import com.cyletec.TypedParcelCreator

@JsonClass(generateAdapter = true)
class TrainComponentDto(
    val label: String?,
    val occupancy: Occupancy,
    val boardingPosition: String?,
    val closed: Boolean,
    val displayNoPassageIcon: Boolean,
    val trainElement: TrainElementDto?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes label, the occupancy enum's name, boardingPosition, and closed and
     * displayNoPassageIcon as 1 or 0. It then writes 0 for a missing trainElement, or 1 followed
     * by the element's own fields. Reading must follow this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(occupancy.name)
        dest.writeString(boardingPosition)
        dest.writeInt(if (closed) 1 else 0)
        dest.writeInt(if (displayNoPassageIcon) 1 else 0)
        trainElement.let {
            if (null == trainElement) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it?.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TrainComponentDto> = TypedParcelCreator(16) as Parcelable.Creator<TrainComponentDto>
    }
}
