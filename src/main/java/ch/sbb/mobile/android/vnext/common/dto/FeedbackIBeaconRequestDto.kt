package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4

/**
 * metas may be null; fullJourney and legs must be present and non-null.
 */
@co4(generateAdapter = true)
internal data class FeedbackIBeaconRequestDto(
	val fullJourney: Boolean,
	val metas: FeedbackIBeaconMetasRequestDto?,
	val legs: List<FeedbacksIBeaconLegRequestDto>,
)
