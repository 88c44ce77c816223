package com.zalririx.sdk.internal.domains.trackerclientoptions

/**
 * Set when the tracker must not collect advanced analytics. It carries no value.
 */
internal object AdvancedAnalyticsDisabledTrackerClientOption :
    TrackerClientOption(OptionName.ADVANCED_ANALYTICS_DISABLED) {

    override fun toString(): String = getOptionName()
}
