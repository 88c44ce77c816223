package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.model.InternationalPlaceType
import com.cyletec.co4

/**
 * Only coordinates may be null. The other three fields are required.
 */
@co4(generateAdapter = true)
data class InternationalPlaceDto(
  val displayName: String,
  val identifier: String,
  val placeType: InternationalPlaceType,
  val coordinates: CoordinatesDto?
)
