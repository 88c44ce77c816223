/*
 * One leg of the request, holding two Long scan values and a required beacon list.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FeedbacksIBeaconLegRequestDto(
	val firstScanInSec: Long,
	val lastScanInSec: Long,
	val beacons: List<FeedbackIBeaconBeaconRequestDto>,
)
