/*
 * Holds a required ticket id and an optional refund state, serialized through Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.RefundState

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TicketInfoDto(
    val ticketId: String,
    val refundState: RefundState?
)
