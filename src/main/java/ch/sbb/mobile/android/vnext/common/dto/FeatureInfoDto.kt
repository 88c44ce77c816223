/*
 * Describes a feature's on/off state, its id, optional error texts and a map of string settings.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeatureInfoDto(
  val enabled: Boolean,
  val id: String,
  val errorTitle: String? = null,
  val errorMessage: String? = null,
  val configs: Map<String, String> = mapOf())
