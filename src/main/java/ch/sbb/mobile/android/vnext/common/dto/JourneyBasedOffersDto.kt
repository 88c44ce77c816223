/*
 * Holds a trip reference, product groups and two optional strings; every property has a default,
 * so any may be omitted.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JourneyBasedOffersDto(
    val trip: ConnectionReferenceDto? = null,
    val productGroups: List<ProductGroupDto> = emptyList(),
    val secondPositionWarning: String? = null,
    val selectedOfferId: String? = null,
)
