/*
 * Carries one accommodation choice for a purchase token, pairing an area type with a seat type.
 * Its adapter requires all three values when parsing.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.AreaType as AreaPreferenceType
import ch.sbb.mobile.android.vnext.common.model.SeatType as SeatPreferenceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InternationalPrebookingAccommodationPreferenceDto(
  val purchaseToken: String,
  val areaPreference: AreaPreferenceType,
  val seatPreference: SeatPreferenceType
)
