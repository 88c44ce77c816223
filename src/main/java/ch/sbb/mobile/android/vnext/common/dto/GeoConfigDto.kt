package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4

/**
 * A plain class, not a data class, so equality is by identity.
 */
@co4(generateAdapter = true)
class GeoConfigDto(
	val brightStyleUrl: String,
	val darkStyleUrl: String,
)
