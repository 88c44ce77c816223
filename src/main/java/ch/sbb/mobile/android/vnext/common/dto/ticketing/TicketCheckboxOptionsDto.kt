package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.co4

/**
 * Neither list has a default. Reading fails if either is absent or null.
 */
@co4(generateAdapter = true)
data class TicketCheckboxOptionsDto(
    val checkboxes: List<TicketCheckboxDto>,
    val selectionStateMappings: List<TicketCheckboxSelectionStateMappingDto>,
)
