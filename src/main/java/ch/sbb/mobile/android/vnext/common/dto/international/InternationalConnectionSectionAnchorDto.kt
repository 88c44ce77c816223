/*
 * Holds one end of a connection section: a required place and date-time, and a platform that may
 * be null.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalConnectionSectionAnchorDto(
    val place: InternationalPlaceDto,
    val datetime: InternationalDateTimeDto,
    val platform: InternationalPlatformDto?
)
