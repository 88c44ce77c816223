/*
 * Holds an optional main line and optional subline of text, read from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DaysOfOperationDto(
  val mainline: String?,
  val subline: String?)
