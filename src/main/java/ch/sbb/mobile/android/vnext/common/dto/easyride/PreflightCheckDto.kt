package ch.sbb.mobile.android.vnext.common.dto.easyride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreflightCheckDto(
    val result: PreflightResult,
    val jmProvider: JmProvider,
    val totalAmountOfPendingPayments: PriceBigDecimal?,
    val additionalInfoForUser: AdditionalInfoForUserValueDto?,
)
