/*
 * Holds one occupancy legend entry, an optional icon plus a required description, and flattens it
 * into an Android Parcel. A 0 or 1 int marks whether the icon's name string follows, and the
 * description comes last. CREATOR reads it back and must follow that same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableCreator

@JsonClass(generateAdapter = true)
data class OccupancyLegendItemDto(
    val icon: IconLibAttribute?,
    val localizedDescription: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(icon.name)
        }
        parcel.writeString(localizedDescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OccupancyLegendItemDto> =
            ParcelableCreator(21) as Parcelable.Creator<OccupancyLegendItemDto>
    }

}
