/*
 * Holds a journey with its current and previous totals, price difference, currency and traveler
 * detail, read from JSON.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * JSON keys totalAmount and previousTotalAmount fill totalPrice and previousTotalPrice; only
 * previousTotalPrice may be null.
 */
@JsonClass(generateAdapter = true)
internal data class LastJourneyDetailDto(
    @Json(name = "totalAmount") val totalPrice: PriceBigDecimal,
    @Json(name = "previousTotalAmount") val previousTotalPrice: PriceBigDecimal?,
    val priceDiff: PriceBigDecimal,
    val currency: String,
    val journey: JourneyDto,
    val travelerDetail: TravelerDetailDto
)
