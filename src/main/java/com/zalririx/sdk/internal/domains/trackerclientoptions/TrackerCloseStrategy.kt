package com.zalririx.sdk.internal.domains.trackerclientoptions

/**
 * How a tracker gets closed after checkout.
 */
internal enum class TrackerCloseStrategy(private val strategyName: String) {
    IMMEDIATE("immediate"),
    DELAYED("delayed");

    override fun toString(): String = strategyName

    companion object {
        val default: TrackerCloseStrategy
            get() = IMMEDIATE

        fun of(strategyName: String): TrackerCloseStrategy? =
            values().firstOrNull { it.strategyName == strategyName }
    }
}
