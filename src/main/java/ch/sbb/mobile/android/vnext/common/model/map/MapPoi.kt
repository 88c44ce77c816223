/*
 * Represents one map point, either a station or another point of interest, and turns it into a
 * Place or writes it to a Parcel. toPlace keeps the name, place type and coordinates, converting
 * the map library's LatLng into the app's own LatLng. writeToParcel writes the fields in a fixed
 * order, and the shared CREATOR must read them back in that same order.
 */
package ch.sbb.mobile.android.vnext.common.model.map

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.Place

import ch.sbb.mobile.android.vnext.common.model.PlaceType

import com.cyletec.ParcelableCreator

import org.maplibre.android.geometry.LatLng

data class MapPoi(
    val type: MapPoiType,
    val sbbId: String?,
    val featureId: String? = null,
    val name: String,
    val position: LatLng,
    val placeType: PlaceType,
    val operator: String?
) : Parcelable {
    /**
     * True only for the eight listed Poi subtypes; a Station or any type not listed falls to else
     * and gives false.
     */
    fun isParkingOrSharing(): Boolean =
        when (type) {
            is MapPoiType.Poi.BikeParking,
            is MapPoiType.Poi.BikeSharing,
            is MapPoiType.Poi.ParkAndRail,
            is MapPoiType.Poi.CarParking,
            is MapPoiType.Poi.CarSharing,
            is MapPoiType.Poi.OnDemand,
            is MapPoiType.Poi.Osm,
            is MapPoiType.Poi.Insa -> true

            else -> false
        }

    /**
     * Both branches build the same Place except for externalId: a Station keeps sbbId, while a Poi
     * always gets null. featureId and operator are never copied.
     */
    fun toPlace(): Place = when (type) {
        is MapPoiType.Station -> {
            Place(
                displayName = name,
                externalId = sbbId,
                type = placeType,
                latLng = ch.sbb.mobile.android.vnext.common.model.LatLng(
                    latitude = position.latitude,
                    longitude = position.longitude,
                ),
                icon = null
            )
        }
        is MapPoiType.Poi -> {
            Place(
                displayName = name,
                externalId = null,
                type = placeType,
                latLng = ch.sbb.mobile.android.vnext.common.model.LatLng(
                    latitude = position.latitude,
                    longitude = position.longitude,
                ),
                icon = null
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(type, flags)
        parcel.writeString(sbbId)
        parcel.writeString(featureId)
        parcel.writeString(name)
        parcel.writeParcelable(position, flags)
        // The enum is stored by its name, so reading it back needs a constant with exactly that
        // name.
        parcel.writeString(placeType.name)
        parcel.writeString(operator)
    }

    companion object {
        // Shared creator; the index selects MapPoi.
        @JvmField
        val CREATOR: Parcelable.Creator<MapPoi> = ParcelableCreator(4) as Parcelable.Creator<MapPoi>
    }
}
