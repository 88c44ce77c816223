/*
 * Loading the class sets DEFAULT_VALUE to 0 and calls InsetsValues.DEFAULT.toWindowInsets() once.
 */
package com.cyletec;

public abstract class Bootstrap {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        InsetsValues.DEFAULT.toWindowInsets();
    }
}
