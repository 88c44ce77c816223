/*
 * Holds park-and-rail detail and maps it to MapPoi.SharingDetail.ParkAndRailPoi. It flattens the
 * address into street and city, takes the provider link's URL and converts each pricing model; a
 * null capacity passes through as null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import com.squareup.moshi.JsonClass
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderLinkDto

@JsonClass(generateAdapter = true)
data class ParkAndRailMapPoiDetailDto(
    val id: String,
    val name: String,
    val address: MapPoiAddressDto,
    val providerLink: ProviderLinkDto,
    val capacity: Int?,
    val pricingModels: List<PricingModelDto>
) {
  fun toModel() = MapPoi.SharingDetail.ParkAndRailPoi(
      id,
      address.street,
      address.city,
      providerLink.url,
      capacity,
      pricingModels.map { it.toPricingModel() }
  )
}
