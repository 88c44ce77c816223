package com.zalririx.sdk.internal.domains.trackerclientoptions

import com.zalririx.sdk.api.domains.Duration
import java.util.concurrent.TimeUnit

internal data class SyncIntervalTrackerClientOption(val syncInterval: Duration) :
    TrackerClientOption(OptionName.SYNC_INTERVAL) {

    override fun toString(): String {
        return "${getOptionName()}:${syncInterval.toMillis()}"
    }

    companion object {
        val DEFAULT_SYNC_INTERVAL: Duration = Duration.ofMillis(TimeUnit.SECONDS.toMillis(30))

        fun fromString(trackerClientOptionString: String): SyncIntervalTrackerClientOption? {
            val tokens = trackerClientOptionString.split(":", limit = 2)
            if (tokens.size != 2) return null
            return tokens[1].toLongOrNull()?.let { SyncIntervalTrackerClientOption(Duration.ofMillis(it)) }
        }
    }
}
