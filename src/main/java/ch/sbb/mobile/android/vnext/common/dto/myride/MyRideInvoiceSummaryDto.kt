/*
 * Holds one day's invoice summary for the myride DTOs, read from and written to JSON by its Moshi
 * adapter under the same key names.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus as MyRidePaymentStatus
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Reading throws JsonDataException that lists every missing or null day, subscriptionModel or
 * paymentStatus; the four amounts may be absent or null, and unknown keys are skipped.
 */
@JsonClass(generateAdapter = true)
data class MyRideInvoiceSummaryDto(
    val day: LocalDate,
    val subscriptionModel: MyRideSubscriptionModel,
    val paymentStatus: MyRidePaymentStatus,
    val chargeAmount: PriceDto.PriceAmountDto?,
    val totalBonus: PriceDto.PriceAmountDto?,
    val bonusFirst: PriceDto.PriceAmountDto?,
    val bonusSecond: PriceDto.PriceAmountDto?
)
