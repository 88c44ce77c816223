/*
 * Contract for a reading that gives a position, a speed and a timestamp.
 */
package com.cyletec;

public interface LocationFix2 {

    FocusUtils getPosition();

    float getSpeed();

    long getTimestamp();
}
