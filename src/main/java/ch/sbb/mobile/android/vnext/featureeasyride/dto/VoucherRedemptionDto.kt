/*
 * Voucher redemption payload whose JSON adapter is generated from this class.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherRedemptionDto(
    val amount: Long,
    val invoiceId: String,
    val timestamp: Long
)
