package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonAdapterGeneration

/**
 * When groups is absent from JSON, the adapter supplies an empty list.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class TicketSectionDto(
    val title: String?,
    val groups: List<TicketGroupDto>,
)
