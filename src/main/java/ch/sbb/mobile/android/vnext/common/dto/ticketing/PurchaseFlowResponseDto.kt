package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonAdapterGeneration

/**
 * Because purchaseFlow is non-null, a missing or null value is reported as an error.
 */
@JsonAdapterGeneration(generateAdapter =  true)
class PurchaseFlowResponseDto(
    val purchaseFlow: PurchaseFlowDto
)
