/*
 * JSON-mapped value holding one required payment method identifier.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ImmediateChargeDto(
    val paymentMethodId: String,
)
