/*
 * Holds a car-sharing point of interest decoded from JSON and converts it into the map model.
 * Unlike the bike-sharing variant, it carries an optional hint text.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import com.squareup.moshi.JsonClass
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderLinkDto

@JsonClass(generateAdapter = true)
data class CarSharingMapPoiDetailDto(
    val id: String,
    val name: String,
    val address: MapPoiAddressDto,
    val providerLink: ProviderLinkDto,
    val categoryAvailabilities: List<SharingPoiCategoryAvailabilityDto>,
    val hintText: String?,
    val provider: String
) {
    /**
     * Leaves out name, flattens address into street and city, passes only the provider link's url,
     * and hands hintText on even when it is null.
     */
    fun toMapPoiDetail(): MapPoi.SharingDetail.CarSharingDetail {
        return MapPoi.SharingDetail.CarSharingDetail(
            id,
            address.street,
            address.city,
            providerLink.url,
            categoryAvailabilities.map { it.toPoiCategoryAvailability() },
            hintText,
            provider
        )
    }
}
