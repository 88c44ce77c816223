/*
 * A latitude/longitude pair that converts to MapLibre's LatLng and parcels as two doubles.
 * CurrentLocationDefault is a singleton marker subclass with its own CREATOR.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelCreator

open class LatLng(
    val latitude: Double = 0.0, val longitude: Double = 0.0
) : Parcelable {
    fun toMapLibre() = org.maplibre.android.geometry.LatLng(latitude, longitude)

    /**
     * Both coordinates are Double.MAX_VALUE, outside the valid ±90/±180 range. Its writeToParcel
     * emits only a 1 and never the coordinates, so it is read back by its own creator.
     */
    object CurrentLocationDefault : LatLng(Double.MAX_VALUE, Double.MAX_VALUE) {
            @JvmField
            val CREATOR: Parcelable.Creator<CurrentLocationDefault> = CurrentLocationDefaultCreator() as Parcelable.Creator<CurrentLocationDefault>
            val DEFAULT: CurrentLocationDefault get() = this


        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object  {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng> = ParcelCreator(26) as Parcelable.Creator<LatLng>
    }
}
