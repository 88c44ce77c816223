/*
 * Request body that carries only a flowId, serialized by Moshi's generated adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PurchaseFlowRequestDto(
    val flowId: String,
)
