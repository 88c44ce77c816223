/*
 * Describes one section of an international connection: departure and arrival anchors, a duration,
 * a transport designation and a non-null localized description.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalConnectionSectionDto(
    val departure: InternationalConnectionSectionAnchorDto,
    val arrival: InternationalConnectionSectionAnchorDto,
    val duration: InternationalDurationDto,
    val transportDesignation: InternationalTransportDesignationDto,
    val localizedDescription: String
)
