/*
 * On class load, builds a work tag from "ConstraintTracker" and discards it.
 */
package com.cyletec;

public abstract class ConstraintLogging {
    public static final int DEFAULT_INDEX = 0;

    static {
        SingletonHolder.buildWorkTag("ConstraintTracker");
    }
}
