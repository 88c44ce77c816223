package ch.sbb.mobile.android.vnext.common.views.pearlcord

import android.os.Parcel
import android.os.Parcelable

/**
 * A data structure describing options to render a CordView with.
 */
data class CordOptions(
    /**
     * If true, the [CordView] is drawn with its thin stroke width, otherwise with the regular one.
     */
    val isThin: Boolean,

    /**
     * The cord's color, given as a color resource id.
     */
    val color: Int,

    /**
     * If true, the cord is rendered with a dashed appearance.
     */
    val isDashed: Boolean,

    /**
     * The timestamp when this cord piece starts.
     */
    val departureTimestamp: Long,

    /**
     * The timestamp when this cord piece ends.
     */
    val arrivalTimestamp: Long,

    val isRealtimeSuppressed: Boolean
) : Parcelable {
    /**
     * Fields are written in the same order createFromParcel reads them; booleans go out as 1 or 0.
     * Reordering or adding a field here requires the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isThin) { 1 } else { 0 })
        parcel.writeInt(color)
        parcel.writeInt(if (isDashed) { 1 } else { 0 })
        parcel.writeLong(departureTimestamp)
        parcel.writeLong(arrivalTimestamp)
        parcel.writeInt(if (isRealtimeSuppressed) { 1 } else { 0 })
    }

    override fun describeContents() = 0

    /**
     * Declared in the body, so it is recomputed on construction and after unparceling, but left
     * out of equals, hashCode, toString and copy. Same unit as the timestamps: departure 1000 and
     * arrival 4000 give 3000. It is negative if arrival precedes departure.
     */
    val duration = arrivalTimestamp - departureTimestamp

    /**
     * Parcelable boilerplate.
     */
    companion object CREATOR : Parcelable.Creator<CordOptions> {
        override fun createFromParcel(parcel: Parcel): CordOptions {
            // Reads must follow the writeToParcel order exactly; any int other than 1 reads back
            // as false.
            return CordOptions(
                isThin = parcel.readInt() == 1,
                color = parcel.readInt(),
                isDashed = parcel.readInt() == 1,
                departureTimestamp = parcel.readLong(),
                arrivalTimestamp = parcel.readLong(),
                isRealtimeSuppressed = parcel.readInt() == 1
            )
        }

        override fun newArray(size: Int): Array<CordOptions?> {
            return arrayOfNulls(size)
        }
    }
}
