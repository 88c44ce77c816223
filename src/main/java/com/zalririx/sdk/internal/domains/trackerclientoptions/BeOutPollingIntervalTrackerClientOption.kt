/*
 * Wraps the BeOut polling interval as an integer, which toString writes as "optionName:value" and
 * fromString reads back.
 */
package com.zalririx.sdk.internal.domains.trackerclientoptions

import com.zalririx.sdk.api.domains.Duration

internal data class BeOutPollingIntervalTrackerClientOption(
    val beOutPollingInterval: Int
) : TrackerClientOption(OptionName.BE_OUT_POLLING_INTERVAL) {

    override fun toString(): String {
        return "${getOptionName()}:${beOutPollingInterval}"
    }

    companion object {
        val DEFAULT_POLL_INTERVAL: Duration = SyncIntervalTrackerClientOption.DEFAULT_SYNC_INTERVAL

        fun fromString(trackerClientOptionString: String): BeOutPollingIntervalTrackerClientOption? {
            return try {
                // Takes the token after the first colon. A missing colon throws an out-of-bounds
                // exception and a non-integer throws NumberFormatException; both are caught and
                // return null.
                BeOutPollingIntervalTrackerClientOption(beOutPollingInterval = trackerClientOptionString.split(':')[1].toInt())
            } catch (e: Exception) {
                null
            }
        }
    }
}
