/*
 * One traveler detail line with a required title and optional subtitle lines.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrebookedTravelersDetailItemDto(
        val title: String,
        val subtitleLines: List<String>?
)
