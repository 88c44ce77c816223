/*
 * Holds one style layer; only id is required, and @Json maps the JSON key source-layer to
 * sourceLayer.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class RokasStyleLayerDto(
  val id: String,
  val metadata: RokasStyleLayerMetadataDto?,
  val source: String?,
  @Json(name = "source-layer")
  val sourceLayer: String?,
)
