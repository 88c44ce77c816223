package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4
import com.cyletec.xn4

/**
 * The JSON key "form" maps to salutation.
 */
@co4(generateAdapter = true) data class ContactDto(
@xn4(name = "form") val salutation: String?,
  val firstName: String?,
  val lastName: String?,
  val email: String?,
  val phone: String?
)
