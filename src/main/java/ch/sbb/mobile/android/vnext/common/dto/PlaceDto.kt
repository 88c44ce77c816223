/*
 * Parcelable place as it arrives in JSON, with a required name, type and coordinates and an
 * optional identifier and icon. toPlace maps it onto the Place model.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.LatLng
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibPlaces

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PlaceDto(
    val displayName: String,
    val identifier: String?,
    val placeType: PlaceType,
    val coordinates: CoordinatesDto,
    val icon: IconLibPlaces?,
) : Parcelable {

    /**
     * identifier becomes externalId, and coordinates are split into a LatLng, latitude first.
     */
    fun toPlace(): Place = Place(
        displayName = displayName,
        externalId = identifier,
        type = placeType,
        latLng = LatLng(coordinates.latitude, coordinates.longitude),
        icon = icon,

        )

}
