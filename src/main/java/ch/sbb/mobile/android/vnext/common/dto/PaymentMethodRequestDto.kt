/*
 * Request body naming a payment method type, with an optional halfFarePlusContractId and roleId.
 * Moshi serializes it through PaymentMethodRequestDtoJsonAdapter.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentMethodRequestDto(
    val paymentMethodType: PaymentMethodType,
    val halfFarePlusContractId: String? = null,
    val roleId: String? = null
)
