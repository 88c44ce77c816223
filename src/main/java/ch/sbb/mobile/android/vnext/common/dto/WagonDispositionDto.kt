/*
 * Holds one wagon entry; @Json maps the JSON keys onto these properties.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.Occupancy as OccupancyLevel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing sector or occupancy falls back to its default rather than null.
 */
@JsonClass(generateAdapter = true)
data class WagonDispositionDto(

    @Json(name = "wagenType")
    val wagonType: String?,
    @Json(name = "sektor")
    val sector: String = "",
    @Json(name = "wagennummer")
    val wagonNumber: String?,
    val serviceAttributes: List<String>?,
    val occupancy: OccupancyLevel = OccupancyLevel.UNKNOWN
)
