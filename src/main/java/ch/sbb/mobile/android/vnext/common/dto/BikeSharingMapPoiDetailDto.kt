/*
 * Holds a bike-sharing point of interest decoded from JSON and turns it into the map model. Its
 * address is flattened into separate street and city values.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import com.squareup.moshi.JsonClass
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderLinkDto

@JsonClass(generateAdapter = true)
data class BikeSharingMapPoiDetailDto(
    val id: String,
    val name: String,
    val provider: String,
    val providerLink: ProviderLinkDto,
    val footpathResourceUrl: String?,
    val categoryAvailabilities: List<SharingPoiCategoryAvailabilityDto>,
    val address: MapPoiAddressDto
) {

    /**
     * Drops name and footpathResourceUrl, passes only the provider link's url, and converts each
     * category availability through toPoiCategoryAvailability().
     */
    fun toMapPoiDetail(): MapPoi.SharingDetail.BikeSharingDetail {
        return MapPoi.SharingDetail.BikeSharingDetail(
            id,
            address.street,
            address.city,
            providerLink.url,
            provider,
            categoryAvailabilities.map { it.toPoiCategoryAvailability() }
        )
    }
}
