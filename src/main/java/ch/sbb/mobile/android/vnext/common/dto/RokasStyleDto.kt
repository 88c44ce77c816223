/*
 * Holds the required, non-null list of style layers parsed by Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RokasStyleDto(
  val layers: List<RokasStyleLayerDto>,
)
