/*
 * Holds a Feature array and returns that same array reference from getFeatures, without copying.
 */
package com.cyletec;

import com.google.android.gms.common.Feature;

public final class FeatureArrayHolder implements FeatureProvider {
    public final Feature[] features;

    public FeatureArrayHolder(Feature[] features) {
        this.features = features;
    }

    @Override
    public final Feature[] getFeatures() {
        Feature defaultFeature = FeatureDefaults.DEFAULT_FEATURE;
        return this.features;
    }
}
