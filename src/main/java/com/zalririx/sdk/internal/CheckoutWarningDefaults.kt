package com.zalririx.sdk.internal

import com.zalririx.sdk.api.domains.Duration
import java.util.concurrent.TimeUnit

/**
 * Used when the tracker carries no checkout warning interval option.
 */
internal object CheckoutWarningDefaults {
    val defaultInterval: Duration = Duration.ofMillis(TimeUnit.MINUTES.toMillis(15))
}
