/*
 * Holds one bonus result: a level, two price amounts and an integer percentage, all non-null and
 * so required in JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRideBonusLevelAndAmountDto(
    val level: MyRideBonusLevelDto,
    val amount: PriceDto.PriceAmountDto,
    val bonusAmount: PriceDto.PriceAmountDto,
    val bonusPercentage: Int
)
