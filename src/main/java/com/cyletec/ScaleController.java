/*
 * Contract for reading, applying and resetting a float scale.
 */
package com.cyletec;

public interface ScaleController {
    void reset();

    float getScale();

    boolean applyScale(float f);
}
