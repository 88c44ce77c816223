/*
 * Four-property model in which only purchaseAfterDepartureApproved has no default and must be
 * supplied.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentAuthorizationRequestDto(
    val email: String? = null,
    val datatransPaymentMethodType: String? = null,
    val purchaseAfterDepartureApproved: Boolean,
    val offer: ProductOfferDto? = null,
)
