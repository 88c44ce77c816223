package com.zalririx.sdk.internal.domains.trackerclientoptions

internal data class TrackerCloseStrategyClientOption(val strategy: TrackerCloseStrategy) :
    TrackerClientOption(OptionName.TRACKER_CLOSE_STRATEGY) {

    override fun toString(): String {
        return "${getOptionName()}:${strategy}"
    }

    companion object {
        fun fromString(trackerClientOptionString: String): TrackerCloseStrategyClientOption? {
            val tokens = trackerClientOptionString.split(":", limit = 2)
            if (tokens.size != 2) return null
            return TrackerCloseStrategy.of(tokens[1])?.let { TrackerCloseStrategyClientOption(it) }
        }
    }
}
