/*
 * Three required style strings: bright, dark and aerial.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GeoConfigV2Dto(
	val brightStyleUrl: String,
	val darkStyleUrl: String,
	val aerialStyleUrl: String,
)
