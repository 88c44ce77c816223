/*
 * Groups price data: an optional trip id and no-subscription price, a required subscription
 * breakdown, an overall cluster indicator and a list of per-leg cluster indicators.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MyRidePriceInformationDto(
  val tripId: String?,
  val noSubscriptionPriceInformation: PriceDto.PriceAmountDto?,
  val subscriptionPriceInformation: MyRidePriceInformationDetailDto,
  val clusterIndicator: MyRideClusterIndicatorStatus,
  val legClusterIndicator: List<MyRideLegClusterIndicatorDto>,
)
