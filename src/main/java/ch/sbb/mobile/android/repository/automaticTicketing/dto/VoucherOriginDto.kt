/*
 * Origin of a voucher: a type string and the campaign it belongs to.
 */
package ch.sbb.mobile.android.repository.automaticTicketing.dto

data class VoucherOriginDto(
    val type: String,
    val campaignId: String
)
