/*
 * Holds an optional section title and its list of ticket groups, for which Moshi generates the
 * JSON adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketSectionDto(
    val title: String?,
    val groups: List<TicketGroupDto>,
)
