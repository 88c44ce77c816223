/*
 * Pairs a list of checkboxes with their selection-state mappings; both are required.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketCheckboxOptionsDto(
    val checkboxes: List<TicketCheckboxDto>,
    val selectionStateMappings: List<TicketCheckboxSelectionStateMappingDto>,
)
