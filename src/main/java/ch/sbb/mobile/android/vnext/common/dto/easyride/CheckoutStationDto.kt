/*
 * Immutable pair of a uic string and a name string, JSON-mapped.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutStationDto(
  val uic: String,
  val name: String
)
