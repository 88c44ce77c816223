/*
 * A required pair of style strings, one bright and one dark.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GeoConfigDto(
	val brightStyleUrl: String,
	val darkStyleUrl: String,
)
