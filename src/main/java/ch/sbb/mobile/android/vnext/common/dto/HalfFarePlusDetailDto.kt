package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HalfFarePlusDetailDto(
    val total: PriceDto.PriceAmountDto,
    val balance: PriceDto.PriceAmountDto,
    val bonus: PriceDto.PriceAmountDto,
    val mainLine: String,
    val subLine: String?,
    val contractStateLabel: String?,
    val infoMessage: String?,
    val accessibilityMessage: String,
    val accessibilitySpeedometerMessage: String,
    val notification: NotificationDto?,
    val refillLink: String?,
)
