package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.co4

/**
 * This is a plain class, so two instances with equal uic and name are still unequal.
 */
@co4(generateAdapter = true)
class CheckoutStationDto(
  val uic: String,
  val name: String
)
