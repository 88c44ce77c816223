package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterGeneration

/**
 * Reading JSON requires customDescription; the contract id list may be absent or null.
 */
@JsonAdapterGeneration(generateAdapter = true)
class UpdatePaymentMethodRequestDto(
    val customDescription: String,
    val halfFarePlusContractIds: List<String>?
)
