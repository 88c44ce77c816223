/*
 * Where a time value came from; ClockSourceSerializer defines its serialized form.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.ClockSourceSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ClockSourceSerializer::class)
enum class ClockSource {
    CLIENT,
    SERVER,
    CLIENT_SERVER,
    CLIENT_SERVER_FIXED_OFFSET,
    UNKNOWN
}
