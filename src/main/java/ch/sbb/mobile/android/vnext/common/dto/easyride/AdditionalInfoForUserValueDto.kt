/*
 * Immutable pair of a title and a detail string, mapped to JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdditionalInfoForUserValueDto(
  val title: String,
  val detail: String
)
