package com.cyletec

import ch.sbb.mobile.android.vnext.common.features.FeatureName

/**
 * Stand-in written from its caller (EasterEggSbbFeature): the base of a feature module, which names
 * the feature it provides.
 */
abstract class SbbFeature {
    abstract fun getId(): FeatureName
}
