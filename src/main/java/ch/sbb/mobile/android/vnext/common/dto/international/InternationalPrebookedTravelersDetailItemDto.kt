/*
 * Holds one traveler detail entry: a required title and optional subtitle lines.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InternationalPrebookedTravelersDetailItemDto(
  val title: String,
  val subtitleLines: List<String>?
)
