/*
 * Carries one required, non-null allowed flag, compared by value.
 */
package ch.sbb.mobile.android.repository.ticketing.refund.dto

data class RefundESavDto(
    val allowed: Boolean
)
