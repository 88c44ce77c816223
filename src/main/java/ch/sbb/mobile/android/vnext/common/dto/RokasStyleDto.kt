package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4

/**
 * layers is required; if it is missing or null, the whole object fails to parse.
 */
@co4(generateAdapter = true)
class RokasStyleDto(
  val layers: List<RokasStyleLayerDto>,
)
