/*
 * Declares one accessor that returns an array of Google Play services Feature objects.
 */
package com.cyletec;

import com.google.android.gms.common.Feature;

public interface FeatureProvider {
    Feature[] getFeatures();
}
