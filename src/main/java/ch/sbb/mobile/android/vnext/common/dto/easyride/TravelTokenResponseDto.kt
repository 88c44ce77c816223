package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.co4

/**
 * The main token is always the person kind; additional tokens may be any TravelTokenDto.
 */
@co4(generateAdapter = true)
data class TravelTokenResponseDto(
  val checkinId: String,
  val mainTravelToken: TravelTokenDto.PersonTravelToken,
  val additionalTravelTokens: List<TravelTokenDto>,
)
