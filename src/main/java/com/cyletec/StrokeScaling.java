/*
 * A two-value choice of stroke scaling: None or NonScalingStroke.
 */
package com.cyletec;

public enum StrokeScaling {

    None,
    NonScalingStroke
}
