/*
 * Holds an on-demand map point's detail and maps it to MapPoi.OnDemandPoi, taking the provider
 * link's URL and converting each operating-hours entry.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import com.squareup.moshi.JsonClass
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderLinkDto

@JsonClass(generateAdapter = true)
class OnDemandMapPoiDetailDto(
    val id: String,
    val name: String,
    val operatingHours: List<MultiOpeningHoursDto>,
    val providerLink: ProviderLinkDto,
    val region: String
) {
  fun toModel() = MapPoi.OnDemandPoi(
      id,
      providerLink.url,
      region,
      operatingHours.map { it.toModel() }
  )
}
