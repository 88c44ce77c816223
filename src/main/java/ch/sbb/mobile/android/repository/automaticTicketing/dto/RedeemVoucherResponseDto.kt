/*
 * Result of redeeming a promo code, naming the code and its campaign.
 */
package ch.sbb.mobile.android.repository.automaticTicketing.dto

data class RedeemVoucherResponseDto(
    val promoCode: String,
    val campaignId: String
)
