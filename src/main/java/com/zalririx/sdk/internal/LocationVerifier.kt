package com.zalririx.sdk.internal

import android.location.Location
import android.os.Build
import com.zalririx.sdk.internal.domains.LocationProvider

/**
 * Tells where a location fix came from: a mock provider or the fused location service.
 */
internal class LocationVerifier {
    @Suppress("DEPRECATION")
    fun verify(location: Location): LocationProvider {
        val mocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
        return if (mocked) LocationProvider.MOCK else LocationProvider.GOOGLE_MAPS_API
    }
}
