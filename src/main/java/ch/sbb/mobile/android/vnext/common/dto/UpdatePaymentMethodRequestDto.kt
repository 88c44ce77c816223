/*
 * Moshi JSON payload with a required customDescription and a nullable halfFarePlusContractIds
 * list.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdatePaymentMethodRequestDto(
    val customDescription: String,
    val halfFarePlusContractIds: List<String>?
)
