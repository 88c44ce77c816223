/*
 * Models one tracker's stored journey record and derives its lifecycle state and per-tracker
 * settings from it. Each setting is looked up in clientOptions by option type and falls back to a
 * default when that type is absent. The state is chosen from the closing and check-out timestamps
 * in a fixed precedence.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.api.services.tracking.domain.TrackerState
import com.zalririx.sdk.internal.CheckoutWarningDefaults
import com.zalririx.sdk.internal.domains.trackerclientoptions.AdvancedAnalyticsDisabledTrackerClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.CheckoutWarningIntervalClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.HeartbeatIntervalClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerClientOption
import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerCloseStrategy
import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerCloseStrategyClientOption

/**
 * Of the TrackerDataX implementations shown, only this one carries journey data;
 * checkingOutReasons defaults to NO_CHECKOUT_LOCATION when not given.
 */
internal data class TrackerData(
    val id: TrackerId,
    val communityId: CommunityId?,
    val checkedInAt: Instant,
    val checkInStationId: String,
    val checkInStationName: String? = null,
    val travelAuthorisationsAndTravellers: List<TravelAuthorisationsAndTravellersRest> = emptyList(),
    val beaconScanning: BeaconScanning? = null,
    val externalData: Map<String, String>? = null,
    val clientOptions: Set<TrackerClientOption> = emptySet(),
    val checkedOutAt: Instant? = null,
    val closingAt: Instant? = null,
    val closedAt: Instant? = null,
    val checkingOutReasons: Set<JourneyTracking.CheckingOutReason> = setOf(JourneyTracking.CheckingOutReason.NO_CHECKOUT_LOCATION),
    val closingSource: JourneyTracking.ClosingSource? = null
) : TrackerDataX {

    /**
     * When several options of this type are present, the first in the set's iteration order wins;
     * with none, the checkout warning default applies.
     */
    val checkoutWarningInterval: Duration
        get() = clientOptions.filterIsInstance<CheckoutWarningIntervalClientOption>()
            .firstOrNull()?.checkoutWarningInterval
            ?: CheckoutWarningDefaults.defaultInterval

    val heartbeatInterval: Duration
        get() = clientOptions.filterIsInstance<HeartbeatIntervalClientOption>()
            .firstOrNull()?.heartbeatInterval
            ?: HeartbeatIntervalClientOption.defaultInterval

    /**
     * A timestamp counts only when its epoch milliseconds are above zero, so a null value, the
     * epoch itself and any earlier time all fall through to the next check.
     */
    override val state: TrackerState
        get() {
            "**** TrackerData: closedAt=$closedAt closingAt=$closingAt checkedOutAt=$checkedOutAt checkedInAt=$checkedInAt"
            // Later lifecycle stages take priority: with closingAt and checkedOutAt both set and
            // closedAt null, the result is CLOSING.
            return when {
                ((closedAt?.toEpochMilli() ?: -1L) > 0L) -> TrackerState.CLOSED
                ((closingAt?.toEpochMilli() ?: -1L) > 0L) -> TrackerState.CLOSING
                ((checkedOutAt?.toEpochMilli() ?: -1L) > 0L) -> TrackerState.CHECKOUT
                else -> TrackerState.TRACKING
            }
        }

    val trackerCloseStrategy: TrackerCloseStrategy
        get() = clientOptions.filterIsInstance<TrackerCloseStrategyClientOption>()
            .firstOrNull()?.strategy
            ?: TrackerCloseStrategy.default

    /**
     * Returns true for an empty option set; a single disabling option anywhere in the set turns
     * collection off.
     */
    fun shouldCollectAdvancedAnalytics(): Boolean {
        return clientOptions.filterIsInstance<AdvancedAnalyticsDisabledTrackerClientOption>().firstOrNull() == null
    }
}
