/*
 * Request body carrying the single promo code a user wants to redeem.
 */
package ch.sbb.mobile.android.repository.automaticTicketing.dto

data class RedeemVoucherRequestDto(
    val promoCode: String
)
