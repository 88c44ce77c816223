/*
 * Ties a matchingKey string to a list of boolean states; both are required.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketCheckboxSelectionStateMappingDto(
    val matchingKey: String,
    val states: List<Boolean>,
)
