/*
 * Holds refund request data serialized by a generated Moshi adapter; b2b is the only field that
 * cannot be null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundRequestDto(
  val reason: String?,
  val processId: String?,
  val message: String?,
  val ticketIdDuplicate: String?,
  val b2b: Boolean,
  val contact: ContactDto?,
  val tripId: String?,
)
