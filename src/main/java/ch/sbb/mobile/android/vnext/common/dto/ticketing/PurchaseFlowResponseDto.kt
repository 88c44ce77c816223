/*
 * Wraps the single required purchase-flow choice carried by a response.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
class PurchaseFlowResponseDto(
    val purchaseFlow: PurchaseFlowDto
)
