package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.RefundState

import com.cyletec.co4

/**
 * JSON shape with a required ticketId and an optional, nullable refundState.
 */
@co4(generateAdapter = true)
class TicketInfoDto(
    val ticketId: String,
    val refundState: RefundState?
)
