package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4

/**
 * Adds aerialStyleUrl to the GeoConfigDto fields; all three are required strings.
 */
@co4(generateAdapter = true)
class GeoConfigV2Dto(
	val brightStyleUrl: String,
	val darkStyleUrl: String,
	val aerialStyleUrl: String,
)
