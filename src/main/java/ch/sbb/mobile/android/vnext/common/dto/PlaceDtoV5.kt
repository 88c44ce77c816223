/*
 * Holds one place as read from JSON, and toPlace maps it onto the Place model, renaming identifier
 * to externalId and passing the coordinates' latitude and longitude into a LatLng.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.LatLng
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceDtoV5(
    val displayName: String,
    val identifier: String?,
    val placeType: PlaceType,
    val coordinates: CoordinatesDtoV5
) {
  fun toPlace() = Place(
    displayName = displayName,
    externalId = identifier,
    type = placeType,
    latLng = LatLng(latitude = coordinates.latitude, longitude = coordinates.longitude)
  )
}
