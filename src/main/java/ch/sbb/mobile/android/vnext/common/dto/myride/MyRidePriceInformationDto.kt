package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.cyletec.co4

/**
 * Only tripId and noSubscriptionPriceInformation may be null. legClusterIndicator is non-null but
 * may be empty.
 */
@co4(generateAdapter = true)
public data class MyRidePriceInformationDto(
  val tripId: String?,
  val noSubscriptionPriceInformation: PriceDto.PriceAmountDto?,
  val subscriptionPriceInformation: MyRidePriceInformationDetailDto,
  val clusterIndicator: MyRideClusterIndicatorStatus,
  val legClusterIndicator: List<MyRideLegClusterIndicatorDto>,
)
