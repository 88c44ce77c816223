/*
 * Top-level iBeacon feedback request with a required flag, optional metas and a required list of
 * legs.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FeedbackIBeaconRequestDto(
	val fullJourney: Boolean,
	val metas: FeedbackIBeaconMetasRequestDto?,
	val legs: List<FeedbacksIBeaconLegRequestDto>,
)
