/*
 * Carries a route payload and two map style strings, one for bright and one for dark mode, through
 * a Parcel. writeToParcel and CREATOR handle the three strings in the same order, so the two must
 * be changed together.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable data class holding Rokas map data.
 */
data class RokasMapData(
    private val routeData: String,
    private val mapStyleBright: String,
    private val mapStyleDark: String,
) : Parcelable {
    /**
     * The caller supplies the dark-mode flag; no theme is read here.
     */
    fun getMapStyle(isDarkMode: Boolean): String {
        return if (isDarkMode) mapStyleDark else mapStyleBright
    }

    fun getRouteData(): String {
        return routeData
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(routeData)
        out.writeString(mapStyleBright)
        out.writeString(mapStyleDark)
    }

    companion object CREATOR : Parcelable.Creator<RokasMapData> {
        /**
         * Reads the strings in the order they were written; each !! throws if that position holds
         * null.
         */
        override fun createFromParcel(parcel: Parcel): RokasMapData {
            return RokasMapData(
                routeData = parcel.readString()!!,
                mapStyleBright = parcel.readString()!!,
                mapStyleDark = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RokasMapData?> {
            return arrayOfNulls(size)
        }
    }
}
