/*
 * Holds the checkout warning interval as a Duration, which toString writes as "optionName:millis".
 * fromString reads it back, logging a warning and returning null for any input it cannot parse.
 */
package com.zalririx.sdk.internal.domains.trackerclientoptions

import android.annotation.SuppressLint
import android.util.Log
import com.zalririx.sdk.api.domains.Duration

internal data class CheckoutWarningIntervalClientOption(val checkoutWarningInterval: Duration) : TrackerClientOption(OptionName.CHECKOUT_WARNING_INTERVAL) {

    override fun toString(): String {
        return "${getOptionName()}:${checkoutWarningInterval.toMillis()}"
    }

    companion object {
        const val TAG = "CheckoutWarningIntervalClientOption"

        /**
         * The suppression is needed because TAG is longer than Android's 23-character log tag
         * limit.
         */
        @SuppressLint("LongLogTag")
        fun fromString(trackerClientOptionString: String): CheckoutWarningIntervalClientOption? {
            val tokens = trackerClientOptionString.split(":", limit = 2)

            if (tokens.size == 2) {
                return try {
                    CheckoutWarningIntervalClientOption(
                        Duration.ofMillis(tokens[1].toInt())
                    )
                } catch (e: NumberFormatException) {
                    Log.w(TAG, "Number format exception ${e}")
                    null
                }
            }

            // This line is reached only when the input has no colon, because the two-token branch
            // always returns.
            Log.w(TAG, "Failed to parse ${tokens}")

            return null
        }
    }
}
