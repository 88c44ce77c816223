/*
 * Carries an optional status message and a lazy-loading flag, which TicketGroupDto.toModel turns
 * into the group's message and router.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketEmptyGroupReasonDto(val statusMessage: StatusMessageDto?, val lazyLoadingRequired: Boolean)
