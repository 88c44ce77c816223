/*
 * Wraps a raw millisecond count as a Duration, compared with others through toMillis.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.domains.Duration

data class DurationRest(val value: Long) : Duration {
    override fun toMillis(): Long = value
    override fun compareTo(o: Duration): Int = value.compareTo(o.toMillis())
}
