/*
 * Holds one international place for Moshi: display name, identifier and place type are required,
 * while coordinates may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.model.InternationalPlaceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalPlaceDto(
  val displayName: String,
  val identifier: String,
  val placeType: InternationalPlaceType,
  val coordinates: CoordinatesDto?
)
