/*
 * One bonus level: an integer percentage and an amount range whose maximum may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRideBonusLevelDefinitionDto(
    val level: Int,
    val bonusPercentage: Int,
    val minAmount: Int,
    val maxAmount: Int?
)
