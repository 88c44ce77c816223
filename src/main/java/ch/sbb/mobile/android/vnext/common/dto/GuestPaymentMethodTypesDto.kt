/*
 * Holds a required list of PaymentMethodType values read from a JSON object.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestPaymentMethodTypesDto(
    val paymentMethodTypes: List<PaymentMethodType>
)
