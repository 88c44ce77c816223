package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4
import com.cyletec.xn4

/**
 * Only id is required; metadata, source and sourceLayer may all be null.
 */
@co4(generateAdapter = true)
class RokasStyleLayerDto(
  val id: String,
  val metadata: RokasStyleLayerMetadataDto?,
  val source: String?,
  @xn4(name = "source-layer")
  val sourceLayer: String?,
)
