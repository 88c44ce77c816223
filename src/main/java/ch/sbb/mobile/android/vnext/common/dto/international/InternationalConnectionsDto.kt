/*
 * Holds a list of international connections and an optional scroll context, mapped with Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalConnectionsDto(
    val connections: List<InternationalConnectionDto>,
    val scrollContext: InternationalScrollContextResponseDto?
)
