/*
 * Holds the background high-accuracy strategy option and round-trips it as "optionName:STRATEGY"
 * text; toString writes this format and fromString reads it back.
 */
package com.zalririx.sdk.internal.domains.trackerclientoptions

import com.zalririx.sdk.internal.services.position.accuracy.BackgroundHighAccuracyStrategyName

internal data class BackgroundHighAccuracyTrackerClientOption(
    val highAccuracyStrategyName: BackgroundHighAccuracyStrategyName
) : TrackerClientOption(OptionName.BACKGROUND_HIGH_ACCURACY_STRATEGY) {

    override fun toString(): String {
        return "${getOptionName()}:${highAccuracyStrategyName}"
    }

    companion object {
        fun fromString(trackerClientOptionString: String): BackgroundHighAccuracyTrackerClientOption? {
            // An unknown strategy name makes valueOf throw, and the catch turns that into null.
            return try {
                // The limit of 2 keeps everything after the first colon in a single token, and the
                // option name before the colon is not checked.
                val tokens = trackerClientOptionString.split(":", limit = 2)
                if (tokens.size == 2) {
                    BackgroundHighAccuracyTrackerClientOption(BackgroundHighAccuracyStrategyName.valueOf(tokens[1]))
                } else null
            } catch (exception: Exception) {
                null
            }
        }
    }
}
