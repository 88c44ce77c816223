/*
 * Holds a bike-parking point of interest as read from JSON and maps it to the map model. If the
 * JSON has no openingHours, the constructor default gives an empty list.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import com.squareup.moshi.JsonClass
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderLinkDto

@JsonClass(generateAdapter = true)
data class BikeParkingMapPoiDetailDto(
    val id: String,
    val name: String,
    val footpathResourceUrl: String?,
    val providerLink: ProviderLinkDto,
    val category: String,
    val capacity: Int,
    val openingHours: List<OpeningHoursDto> = emptyList()
) {

    /**
     * Leaves out name and footpathResourceUrl, keeps only the provider link's url, and converts
     * each opening-hours entry through its own toModel().
     */
    fun toMapPoiDetail(): MapPoi.BikeParkingDetail {
        return MapPoi.BikeParkingDetail(id, providerLink.url, category, capacity, openingHours.map { it.toModel() })
    }
}
