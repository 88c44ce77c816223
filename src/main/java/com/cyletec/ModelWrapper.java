/*
 * Holds one LocationTrackingController in a final field and adds no behavior.
 */
package com.cyletec;

public final class ModelWrapper {
    public final LocationTrackingController delegate;

    public ModelWrapper(LocationTrackingController locationTrackingController) {
        this.delegate = locationTrackingController;
    }
}
