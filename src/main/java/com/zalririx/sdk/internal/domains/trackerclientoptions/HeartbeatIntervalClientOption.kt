/*
 * Holds the heartbeat interval as a Duration, with a default of 30 seconds. toString writes it as
 * "optionName:millis" and fromString parses it back.
 */
package com.zalririx.sdk.internal.domains.trackerclientoptions

import com.zalririx.sdk.api.domains.Duration
import java.util.concurrent.TimeUnit

internal data class HeartbeatIntervalClientOption(val heartbeatInterval: Duration) : TrackerClientOption(OptionName.HEARTBEAT_INTERVAL) {

    override fun toString(): String {
        return "${getOptionName()}:${heartbeatInterval.toMillis()}"
    }

    companion object {
        val defaultInterval = Duration.ofMillis(TimeUnit.SECONDS.toMillis(30))

        fun fromString(trackerClientOptionString: String): HeartbeatIntervalClientOption? {
            // Splitting at most once keeps everything after the first colon as the value, so
            // "x:30000" gives 30000 ms while "x:1:2" fails toInt and returns null.
            val tokens = Regex(":").split(trackerClientOptionString, 2).toTypedArray()

            return if (tokens.size == 2) {
                try {
                    HeartbeatIntervalClientOption(
                        Duration.ofMillis(tokens[1].toInt())
                    )
                } catch (e: NumberFormatException) {
                    null
                }
            } else null
        }
    }
}
