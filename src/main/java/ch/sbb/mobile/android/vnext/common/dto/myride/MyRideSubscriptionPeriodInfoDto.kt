/*
 * Carries one billing period of a ride subscription: its billing group, settlement status, start
 * and end dates, four price amounts and a currency code. Every field is non-null, so the JSON
 * adapter requires all nine keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class MyRideSubscriptionPeriodInfoDto(
        val billingGroupId: String,
        @Json(
                name = "settlement"
        )
        val settlementStatus: ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSettlementStatus,
        val subscriptionPeriodStart: LocalDate,
        val subscriptionPeriodEnd: LocalDate,
        val bonusAmount: PriceBigDecimal,
        val subscriptionAmount: PriceBigDecimal,
        val totalPriceAmount: PriceBigDecimal,
        val totalChargeAmount: PriceBigDecimal,
        val currency: String
)
