/*
 * Describes the last journey with its day totals, any new first or second bonus level, and the
 * traveler.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonClass

/**
 * Reading throws JsonDataException that lists each missing or null totalDayAmount,
 * chargeAmountDifference, journey or travelerDetail; the bonus levels, totalDayBonus and
 * totalDayCharge may be absent.
 */
@JsonClass(generateAdapter = true)
data class MyRideLastJourneyDetailDto(
    val newLevelFirst: MyRideBonusLevelDto?,
    val newLevelSecond: MyRideBonusLevelDto?,
    val totalDayAmount: PriceDto.PriceAmountDto,
    val totalDayBonus: PriceDto.PriceAmountDto?,
    val totalDayCharge: PriceDto.PriceAmountDto?,
    val chargeAmountDifference: PriceDto.PriceAmountDto,
    val journey: JourneyDto,
    val travelerDetail: MyRideJourneyTravelerDetailDto
)
