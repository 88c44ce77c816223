/*
 * Holds one legend entry, an optional icon with its localized text, that can be read from JSON and
 * written to an Android Parcel.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableCreator

@JsonClass(generateAdapter = true)
data class LegendItemDto(val icon: IconLibAttribute?, val localizedDescription: String) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The icon is written as an int marker: 0 when it is absent, or 1 followed by its
            // name. The description always comes last, so a reader must consume the fields in this
            // same order.
            when (val iconValue = icon) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeString(iconValue.name)
                }
            }
            writeString(localizedDescription)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator(1) as Parcelable.Creator<LegendItemDto>
    }
}
