/*
 * Maps checkout-reason strings to `JourneyCheckoutReason`. Null, or any text other than the four
 * listed, becomes `UNKNOWN` rather than failing.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.journey.v3.JourneyCheckoutReason

internal object JourneyCheckoutReasonMapper : (String?) -> JourneyCheckoutReason {
    /**
     * Matching is exact and case-sensitive, so "UserAction" gives `UNKNOWN`.
     */
    override fun invoke(from: String?) = when (from) {
        "trackingIdle" -> JourneyCheckoutReason.TRACKING_IDLE
        "backendAutoClose" -> JourneyCheckoutReason.BACKEND_AUTO_CLOSE
        "beOut" -> JourneyCheckoutReason.BE_OUT
        "userAction" -> JourneyCheckoutReason.USER_ACTION
        else -> JourneyCheckoutReason.UNKNOWN
    }
}
