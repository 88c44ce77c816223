package com.zalririx.sdk.internal.domains.trackerclientoptions

/**
 * Names of the tracker client options, as they appear before the colon in an option string.
 */
internal enum class OptionName(val optionName: String) {
    BACKGROUND_HIGH_ACCURACY_STRATEGY("backgroundHighAccuracyStrategy"),
    BE_OUT_POLLING_INTERVAL("beOutPollingInterval"),
    CHECKOUT_WARNING_INTERVAL("checkoutWarningInterval"),
    HEARTBEAT_INTERVAL("heartbeatInterval"),
    SYNC_INTERVAL("syncInterval"),
    ADVANCED_ANALYTICS_DISABLED("advancedAnalyticsDisabled"),
    TRACKER_CLOSE_STRATEGY("trackerCloseStrategy");

    companion object {
        fun of(optionName: String): OptionName? = values().firstOrNull { it.optionName == optionName }
    }
}
