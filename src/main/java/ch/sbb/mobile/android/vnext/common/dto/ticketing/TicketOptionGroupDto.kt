/*
 * Describes a group of ticket options by their matching keys. icon and productInformationId may be
 * null or absent.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketOptionGroupDto(val id: String, val icon: TicketOptionGroupIcon? = null, val title: String, val optionMatchingKeys: List<String>, val productInformationId: String? = null)
