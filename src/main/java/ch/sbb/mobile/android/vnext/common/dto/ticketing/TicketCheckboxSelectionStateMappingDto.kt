package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.co4

/**
 * matchingKey and states have no defaults. Reading fails if either is absent or null.
 */
@co4(generateAdapter = true)
data class TicketCheckboxSelectionStateMappingDto(
    val matchingKey: String,
    val states: List<Boolean>,
)
