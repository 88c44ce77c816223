/*
 * Carries a price breakdown of charge amount, total, total bonus and two bonus amounts, all
 * required PriceAmountDto values.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MyRidePriceInformationDetailDto(
  val chargeAmount: PriceDto.PriceAmountDto,
  val totalAmount: PriceDto.PriceAmountDto,
  val totalBonus: PriceDto.PriceAmountDto,
  val bonusFirst: PriceDto.PriceAmountDto,
  val bonusSecond: PriceDto.PriceAmountDto,
)
