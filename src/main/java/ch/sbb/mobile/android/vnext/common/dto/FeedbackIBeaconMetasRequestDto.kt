/*
 * Carries four nullable strings, nested as the optional metas object of FeedbackIBeaconRequestDto.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FeedbackIBeaconMetasRequestDto(
	val appId: String?,
	val appVersion: String?,
	val platformId: String?,
	val platformVersion: String?,
)
