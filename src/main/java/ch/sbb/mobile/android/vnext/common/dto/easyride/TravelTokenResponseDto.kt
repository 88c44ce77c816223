/*
 * A Moshi-mapped check-in response holding its checkinId, a main PersonTravelToken and a list of
 * further tokens.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelTokenResponseDto(
  val checkinId: String,
  val mainTravelToken: TravelTokenDto.PersonTravelToken,
  val additionalTravelTokens: List<TravelTokenDto>,
)
