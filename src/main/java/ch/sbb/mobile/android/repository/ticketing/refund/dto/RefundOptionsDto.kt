/*
 * Pairs optional esav and reasons values, each defaulting to null when omitted.
 */
package ch.sbb.mobile.android.repository.ticketing.refund.dto

data class RefundOptionsDto(
    val esav: RefundESavDto? = null,
    val reasons: List<RefundReasonDto>? = null
)
