package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4

/**
 * Every field is nullable, so its adapter reports no missing or null keys.
 */
@co4(generateAdapter = true)
internal data class FeedbackIBeaconMetasRequestDto(
	val appId: String?,
	val appVersion: String?,
	val platformId: String?,
	val platformVersion: String?,
)
