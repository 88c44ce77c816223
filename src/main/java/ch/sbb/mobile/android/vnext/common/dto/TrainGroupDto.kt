/*
 * Holds one train group's destination and its wagon dispositions; either may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainGroupDto(
    @Json(name = "reiseZiel") val journeyDestination: String?,
    @Json(name = "wagenDisposition") val wagonDispositions: List<WagonDispositionDto>?
)
