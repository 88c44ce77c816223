/*
 * Plain JSON data holder with two optional values, one travel class, and a bonus amount plus level
 * definitions for each of first and second class.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.squareup.moshi.JsonClass
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass as TravelClass2

@JsonClass(generateAdapter = true)
data class MyRideBonusInformationDto(
    val paymentCardId: String?,
    val subscriptionResult: MyRideSubscriptionDto?,
    val travelClassAllJourneys: TravelClass2,
    val bonusFirstClass: MyRideBonusLevelAndAmountDto,
    val bonusSecondClass: MyRideBonusLevelAndAmountDto,
    val firstClassBonusLevelDefinitions: List<MyRideBonusLevelDefinitionDto>,
    val secondClassBonusLevelDefinitions: List<MyRideBonusLevelDefinitionDto>,
)
