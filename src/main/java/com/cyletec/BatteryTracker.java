/*
 * On class load, sets $stable to zero and passes a fixed tag string to buildWorkTag.
 */
package com.cyletec;

public abstract class BatteryTracker {

    public static final int $stable;

    static {
        $stable = 0;
        SingletonHolder.buildWorkTag("BatteryChrgTracker");
    }
}
