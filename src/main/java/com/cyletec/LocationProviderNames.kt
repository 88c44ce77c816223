package com.cyletec

import android.location.LocationManager

/**
 * Written from its callers (FeatureSettings, LocationRequestCoroutine): the platform location
 * provider that, when enabled, is used alone.
 */
object LocationProviderNames {

    const val PREFERRED: String = LocationManager.FUSED_PROVIDER
}
