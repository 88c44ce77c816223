/*
 * Lists sources of a location, encoded through LocationProviderSerializer instead of the default
 * enum encoding.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.LocationProviderSerializer
import kotlinx.serialization.Serializable

@Serializable(LocationProviderSerializer::class)
enum class LocationProvider {
    UNKNOWN,
    MOCK,
    GOOGLE_MAPS_API
}
