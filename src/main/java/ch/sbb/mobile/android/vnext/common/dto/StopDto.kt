/*
 * Stop data class parsed from JSON by Moshi. It converts to a Place and is Parcelable, with a
 * writer and a creator that must agree on field order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopDto(
        val id: String,
        val name: String,
        val type: PlaceType
) : Parcelable {
    /**
     * Passes its arguments positionally, name before id.
     */
    fun toPlace(): Place = Place(name, id, type)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
            // The enum is stored by its constant name, so renaming a PlaceType constant makes
            // valueOf throw IllegalArgumentException for parcels written with the old name.
            writeString(type.name)
        }
    }

    class StopDtoCreator : Parcelable.Creator<StopDto> {
        override fun createFromParcel(source: Parcel): StopDto {
            return StopDto(
                    id = source.readString()!!,
                    name = source.readString()!!,
                    type = PlaceType.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<StopDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StopDto> = StopDtoCreator()
    }
}
