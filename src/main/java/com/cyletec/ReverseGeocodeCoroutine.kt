/*
 * Turns a map position into a point of interest. The geocoder's first address gives a name built
 * from locality and first address line. For addresses with country code CH and a street, a place
 * search may replace it with an address point carrying an identifier. The chosen point, or an
 * empty-result task, goes to the main dispatcher.
 */
package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineHelpers

import ch.sbb.mobile.android.vnext.common.dto.ListOfPlaceDto
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType
import org.maplibre.android.geometry.LatLng
import kotlinx.coroutines.Dispatchers
import android.location.Address
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun PoiMapController.reverseGeocodeCoroutine(location: LatLng) {
    // The Java geocoder takes the continuation itself.
    val addressList = suspendCoroutineUninterceptedOrReturn<Any?> {
        ReverseGeocoder(context).reverseGeocode(location.latitude, location.longitude, it)
    } as List<Address>
    // With no address, a separate task runs on the main dispatcher and no point is built.
    if (addressList.isEmpty()) {
        val defaultDispatcher = Dispatchers.IO
        CoroutineHelpers.withCoroutineContext(Dispatchers.Main, ResumableTask(this, null, 17))
        return
    }
    val address = addressList[0]
    PoiMapController.DEFAULT_COLOR
    val stringBuilder = StringBuilder()
    val locality = address.locality
    val addressLine = address.getAddressLine(0)
    if (locality != null) stringBuilder.append(locality)
    // The separator appears only when both parts exist, e.g. locality A and line B give "A, B";
    // with neither, the name is empty.
    if (addressLine != null && locality != null) stringBuilder.append(", ")
    if (addressLine != null) stringBuilder.append(addressLine)
    val displayName = stringBuilder.toString()
    var poi: MapPoi? = MapPoi(
        MapPoiType.Poi.Unknown(),
        null,
        name = displayName,
        position = location,
        placeType = PlaceType.COORDINATES,
        operator = null
    )
    // Only here is the place search run, with the built name and the ADDRESS type.
    if (address.countryCode == "CH" && StringHelpers.isNotBlank(address.thoroughfare)) {
        try {
            val placesSearchResults =
                this.preferences.fetchLocations(displayName, listOf(PlaceType.ADDRESS), 1)
            val place = (placesSearchResults as ListOfPlaceDto).places.getOrNull(0)
            if (place != null) {
                poi = MapPoi(
                    MapPoiType.Poi.Address(),
                    place.identifier,
                    name = place.displayName,
                    position = location,
                    placeType = PlaceType.ADDRESS,
                    operator = null
                )
            }
        } catch (e: Exception) {
            // A failed search keeps the coordinate-based point, so a result is still delivered.
            PoiMapController.DEFAULT_COLOR; e.message
        }
    }
    val defaultDispatcher = Dispatchers.IO
    // Whichever point was chosen, coordinate or address, is passed to this main-dispatcher action.
    CoroutineHelpers.withCoroutineContext(Dispatchers.Main, SuspendUiAction(this, poi, null, 28))
}
