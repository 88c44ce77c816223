/*
 * Holds a display label and an integer amount. Moshi reads it from JSON through the generated
 * adapter, and Android components can pass it to each other as a Parcelable.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableTypeCreator

@JsonClass(generateAdapter = true)
data class CapacitiesDto(
    val categoryDisplay: String,
    val amount: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The string is written before the int, so whatever CREATOR produces must read them back in
     * that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(categoryDisplay)
            writeInt(amount)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CapacitiesDto> = ParcelableTypeCreator(19) as Parcelable.Creator<CapacitiesDto>
    }
}
