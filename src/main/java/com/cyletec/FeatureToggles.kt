package com.cyletec

import ch.sbb.mobile.android.vnext.common.features.FeatureName

/**
 * The features switched on for this process.
 */
object FeatureToggles {

    private val active = LinkedHashSet<FeatureName>()

    @JvmStatic
    fun activate(feature: FeatureName) {
        synchronized(active) {
            active.add(feature)
        }
    }
}
