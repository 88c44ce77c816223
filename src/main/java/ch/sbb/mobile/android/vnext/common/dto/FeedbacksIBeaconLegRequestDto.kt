package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4

/**
 * Both scan times and beacons are required; an empty beacons list is accepted.
 */
@co4(generateAdapter = true)
internal data class FeedbacksIBeaconLegRequestDto(
	val firstScanInSec: Long,
	val lastScanInSec: Long,
	val beacons: List<FeedbackIBeaconBeaconRequestDto>,
)
