package com.zalririx.sdk.internal.domains.trackerclientoptions

/**
 * Parses option strings; an unknown name or a value that does not parse gives null.
 */
internal object TrackerClientOptionFactory {

    fun fromString(trackerClientOptionString: String?): TrackerClientOption? {
        if (trackerClientOptionString == null) return null
        val name = trackerClientOptionString.substringBefore(':')
        return when (OptionName.of(name)) {
            OptionName.BACKGROUND_HIGH_ACCURACY_STRATEGY ->
                BackgroundHighAccuracyTrackerClientOption.fromString(trackerClientOptionString)
            OptionName.BE_OUT_POLLING_INTERVAL ->
                BeOutPollingIntervalTrackerClientOption.fromString(trackerClientOptionString)
            OptionName.CHECKOUT_WARNING_INTERVAL ->
                CheckoutWarningIntervalClientOption.fromString(trackerClientOptionString)
            OptionName.HEARTBEAT_INTERVAL ->
                HeartbeatIntervalClientOption.fromString(trackerClientOptionString)
            OptionName.SYNC_INTERVAL ->
                SyncIntervalTrackerClientOption.fromString(trackerClientOptionString)
            OptionName.ADVANCED_ANALYTICS_DISABLED -> AdvancedAnalyticsDisabledTrackerClientOption
            OptionName.TRACKER_CLOSE_STRATEGY ->
                TrackerCloseStrategyClientOption.fromString(trackerClientOptionString)
            null -> null
        }
    }
}
