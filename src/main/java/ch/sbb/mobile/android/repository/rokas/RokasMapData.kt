/*
 * Parcelable holder of route data and two map style strings, so callers can pick the bright or
 * dark style and pass the whole value through a Parcel.
 */
package ch.sbb.mobile.android.repository.rokas

import android.os.Parcel
import android.os.Parcelable

data class RokasMapData(
    val routeData: String,
    val mapStyleBright: String,
    val mapStyleDark: String
) : Parcelable {

    fun getMapStyle(dark: Boolean) = when (dark) {
        true -> mapStyleDark
        false -> mapStyleBright
    }

    override fun describeContents(): Int = 0
    /**
     * Writes the three strings in constructor order, and createFromParcel reads them back in that
     * same order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(routeData)
        out.writeString(mapStyleBright)
        out.writeString(mapStyleDark)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RokasMapData> = ParcelCreator()

        private class ParcelCreator : Parcelable.Creator<RokasMapData> {
            // The non-null assertions throw if the parcel holds a null string where writeToParcel
            // would have written one of the three non-null properties.
            override fun createFromParcel(parcel: Parcel) = RokasMapData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<RokasMapData>(size)
        }
    }
}
