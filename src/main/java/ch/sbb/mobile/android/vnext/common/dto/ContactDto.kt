/*
 * Holds optional contact details. Moshi maps the JSON key form onto salutation, and the other
 * names stay unchanged.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true) data class ContactDto(
@Json(name = "form") val salutation: String?,
  val firstName: String?,
  val lastName: String?,
  val email: String?,
  val phone: String?
)
