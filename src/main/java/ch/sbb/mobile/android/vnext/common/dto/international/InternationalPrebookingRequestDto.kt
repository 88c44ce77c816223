/*
 * Defines the prebooking request body in two forms that share purchaseSessionId, purchaseTokens
 * and accommodations. LoggedIn adds an optional b2bData, and Guest adds a required email. The base
 * class carries no @JsonClass; each subclass is annotated for its own adapter, and sealed limits
 * subtypes to the two declared here.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.squareup.moshi.JsonClass

sealed class InternationalPrebookingRequestDto(
  val purchaseSessionId: String,
  val purchaseTokens: List<String>,
  val accommodations: List<InternationalPrebookingAccommodationPreferenceDto>
) {

  @JsonClass(generateAdapter = true)
  class LoggedIn(
    purchaseSessionId: String,
    purchaseTokens: List<String>,
    accommodations: List<InternationalPrebookingAccommodationPreferenceDto>,
    val b2bData: B2BDataDto?
  ) : InternationalPrebookingRequestDto(purchaseSessionId, purchaseTokens, accommodations)

  @JsonClass(generateAdapter = true)
  class Guest(
    purchaseSessionId: String,
    purchaseTokens: List<String>,
    accommodations: List<InternationalPrebookingAccommodationPreferenceDto>,
    val email: String
  ) : InternationalPrebookingRequestDto(purchaseSessionId, purchaseTokens, accommodations)
}
