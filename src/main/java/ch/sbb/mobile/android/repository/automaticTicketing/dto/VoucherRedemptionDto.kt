/*
 * One use of a voucher, with its raw Long amount, invoice id and timestamp.
 */
package ch.sbb.mobile.android.repository.automaticTicketing.dto

data class VoucherRedemptionDto(
    val amount: Long,
    val invoiceId: String,
    val timestamp: Long
)
