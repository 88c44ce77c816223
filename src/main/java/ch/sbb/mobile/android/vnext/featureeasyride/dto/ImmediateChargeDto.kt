package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.JsonAdapterGeneration

/**
 * paymentMethodId is required; input that lacks it or holds null fails to parse.
 */
@JsonAdapterGeneration(generateAdapter = true)
internal class ImmediateChargeDto(
    val paymentMethodId: String,
)
